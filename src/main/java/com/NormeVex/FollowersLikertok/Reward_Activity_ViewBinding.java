/*
 * Connects Reward_Activity's coin label to the view with id txt_coins when bound, and clears it on
 * unbind; the target reference doubles as a flag, so a second unbind throws.
 */
package com.NormeVex.FollowersLikertok;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class Reward_Activity_ViewBinding implements Unbinder {
  private Reward_Activity target;

  public Reward_Activity_ViewBinding(Reward_Activity target, View source) {
    this.target = target;

    target.txtCoins = Utils.findOptionalViewAsType(source, R.id.txt_coins, "field 'txtCoins'", TextView.class);
  }

  @Override
  public void unbind() {
    Reward_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCoins = null;
  }
}
