package com.NormeVex.FollowersLikertok;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class Redeem_Activity_ViewBinding implements Unbinder {
  private Redeem_Activity target;

  public Redeem_Activity_ViewBinding(Redeem_Activity target, View source) {
    this.target = target;

    target.txtCoins = Utils.findRequiredViewAsType(source, R.id.txtCoins, "field 'txtCoins'", TextView.class);
    target.txtHoursNumber = Utils.findRequiredViewAsType(source, R.id.txtHoursNumber, "field 'txtHoursNumber'", TextView.class);
    target.txtHours = Utils.findRequiredViewAsType(source, R.id.txtHours, "field 'txtHours'", TextView.class);
    target.txtProgress = Utils.findRequiredViewAsType(source, R.id.txtProgress, "field 'txtProgress'", TextView.class);
    target.cardForm = Utils.findRequiredViewAsType(source, R.id.cardForm, "field 'cardForm'", CardView.class);
    target.cardSending = Utils.findRequiredViewAsType(source, R.id.cardSending, "field 'cardSending'", CardView.class);
  }

  @Override
  public void unbind() {
    Redeem_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCoins = null;
    target.txtHoursNumber = null;
    target.txtHours = null;
    target.txtProgress = null;
    target.cardForm = null;
    target.cardSending = null;
  }
}
