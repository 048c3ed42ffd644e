package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * A shown dialog, made by its Builder; dismiss() closes it.
 */
public class AlertDialogBuilder {

    private final AlertDialog dialog;

    private AlertDialogBuilder(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public static class Builder {

        private final AlertDialog.Builder builder;

        public Builder(Context context) {
            builder = new AlertDialog.Builder(context);
        }

        public Builder setTitle(int titleId) {
            builder.setTitle(titleId);
            return this;
        }

        public Builder setTitle(String title) {
            builder.setTitle(title);
            return this;
        }

        public Builder setMessage(String message) {
            builder.setMessage(message);
            return this;
        }

        /** A null listener leaves the button only closing the dialog. */
        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(text, listener);
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            builder.setNegativeButton(text, listener);
            return this;
        }

        /** Back and a tap outside leave the dialog open: only its buttons close it. */
        public Builder setNotCancelable() {
            builder.setCancelable(false);
            return this;
        }

        public AlertDialogBuilder show() {
            return new AlertDialogBuilder(builder.show());
        }
    }
}
