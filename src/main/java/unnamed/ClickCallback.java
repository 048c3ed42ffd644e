package unnamed;

import android.view.View;

/**
 * A click listener that hands the clicked view to doClick, as the *_ViewBinding classes bind it.
 */
public abstract class ClickCallback implements View.OnClickListener {

    @Override
    public final void onClick(View v) {
        doClick(v);
    }

    public abstract void doClick(View v);
}
