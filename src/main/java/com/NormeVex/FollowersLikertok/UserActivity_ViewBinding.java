/*
 * Wires UserActivity's input field and ad container by id and routes clicks on loginBtn to
 * btnLogin through ButterKnife's debouncing listener. The button is kept in loginView so unbind
 * can remove that listener; unbind clears every reference and throws if called twice.
 */
package com.NormeVex.FollowersLikertok;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UserActivity_ViewBinding implements Unbinder {
  private UserActivity target;

  private View loginView;

  public UserActivity_ViewBinding(final UserActivity target, View source) {
    this.target = target;

    View view;
    target.editText = Utils.findOptionalViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
    target.rlAdview = Utils.findOptionalViewAsType(source, R.id.rlAdview, "field 'rlAdview'", RelativeLayout.class);
    // Looked up directly rather than as an optional view, since a click listener is attached to
    // it.
    view = source.findViewById(R.id.loginBtn);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnLogin(v);
      }
    });
  }

  @Override
  public void unbind() {
    UserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;
    target.rlAdview = null;

    loginView.setOnClickListener(null);
    loginView = null;
  }
}
