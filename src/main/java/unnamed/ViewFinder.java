package unnamed;

import android.view.View;

import butterknife.internal.Utils;

/**
 * Finds and casts the views that the *_ViewBinding classes bind; who names the field or method
 * in the error when a required view is missing or of another type.
 */
public final class ViewFinder {

    private ViewFinder() {
    }

    public static View findView(View source, int id, String who) {
        return source.findViewById(id);
    }

    public static View findRequiredView(View source, int id, String who) {
        return Utils.findRequiredView(source, id, who);
    }

    public static <T> T castView(View view, int id, String who, Class<T> cls) {
        return Utils.castView(view, id, who, cls);
    }

    public static <T> T findViewAsType(View source, int id, String who, Class<T> cls) {
        return Utils.findOptionalViewAsType(source, id, who, cls);
    }

    public static <T> T findRequiredViewAsType(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }
}
