package com.NormeVex.FollowersLikertok;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Game_Activity_ViewBinding implements Unbinder {
  private Game_Activity target;

  private View imgCard1View;

  private View imgCard2View;

  private View imgCard3View;

  private View restartButtonView;

  private View playAgainButtonView;

  public Game_Activity_ViewBinding(final Game_Activity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imgCard1, "field 'imgCard1' and method 'imgCard1'");
    target.imgCard1 = Utils.castView(view, R.id.imgCard1, "field 'imgCard1'", ImageView.class);
    imgCard1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clicked) {
        target.imgCard1(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgCard2, "field 'imgCard2' and method 'imgCard2'");
    target.imgCard2 = Utils.castView(view, R.id.imgCard2, "field 'imgCard2'", ImageView.class);
    imgCard2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clicked) {
        target.imgCard2(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgCard3, "field 'imgCard3' and method 'imgCard3'");
    target.imgCard3 = Utils.castView(view, R.id.imgCard3, "field 'imgCard3'", ImageView.class);
    imgCard3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clicked) {
        target.imgCard3(clicked);
      }
    });
    target.txtPlayAgain = Utils.findRequiredViewAsType(source, R.id.txtPlayAgain, "field 'txtPlayAgain'", TextView.class);
    target.txtNewFollowers = Utils.findRequiredViewAsType(source, R.id.txtNewFollowers, "field 'txtNewFollowers'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnRestartProcess, "method 'btnRestartProcess'");
    restartButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clicked) {
        target.btnRestartProcess(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPlayAgain, "method 'btnPlayAgain'");
    playAgainButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clicked) {
        target.btnPlayAgain(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    Game_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCard1 = null;
    target.imgCard2 = null;
    target.imgCard3 = null;
    target.txtPlayAgain = null;
    target.txtNewFollowers = null;

    imgCard1View.setOnClickListener(null);
    imgCard1View = null;
    imgCard2View.setOnClickListener(null);
    imgCard2View = null;
    imgCard3View.setOnClickListener(null);
    imgCard3View = null;
    restartButtonView.setOnClickListener(null);
    restartButtonView = null;
    playAgainButtonView.setOnClickListener(null);
    playAgainButtonView = null;
  }
}
