/*
 * Assigns ViewTagActivity's two buttons, two countdown labels and ad container from the layout by
 * id, each as an optional view. unbind clears all five fields and drops its target, so a second
 * call throws IllegalStateException.
 */
package com.NormeVex.FollowersLikertok;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ViewTagActivity_ViewBinding implements Unbinder {
  private ViewTagActivity target;

  public ViewTagActivity_ViewBinding(ViewTagActivity target, View source) {
    this.target = target;

    // The field btnHashtags is filled from the view with id btnTags.
    target.btnRestartProcess = Utils.findOptionalViewAsType(source, R.id.btnRestartProcess, "field 'btnRestartProcess'", Button.class);
    target.btnHashtags = Utils.findOptionalViewAsType(source, R.id.btnTags, "field 'btnHashtags'", Button.class);
    target.txtCountdownLabel = Utils.findOptionalViewAsType(source, R.id.txtCountdownLabel, "field 'txtCountdownLabel'", TextView.class);
    target.txtCountdown = Utils.findOptionalViewAsType(source, R.id.txtCountdown, "field 'txtCountdown'", TextView.class);
    target.rlAdview = Utils.findOptionalViewAsType(source, R.id.rlAdview, "field 'rlAdview'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ViewTagActivity target = this.target;
    // A null target means unbind already ran; the check stops the fields from being cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnRestartProcess = null;
    target.btnHashtags = null;
    target.txtCountdownLabel = null;
    target.txtCountdown = null;
    target.rlAdview = null;
  }
}
