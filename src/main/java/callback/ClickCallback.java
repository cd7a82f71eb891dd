// App-side generated class (written by the data-binding compiler in real builds): the click
// listener a binding makes for an onClick expression; it hands the click back to the binding
// with the expression's source id.
package callback;

import android.view.View;

/**
 * One listener per onClick expression. The source id tells the shared handler which expression
 * fired.
 */
public final class ClickCallback implements View.OnClickListener {

    private final ClickCallbackListener mListener;
    /**
     * Fixed at construction, so one handler can serve many callbacks that carry different ids.
     */
    private final int mSourceId;

    public ClickCallback(ClickCallbackListener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        // Passes the clicked view along, so the handler can act on it without keeping a reference.
        mListener._internalCallbackOnClick(mSourceId, view);
    }

    public interface ClickCallbackListener {
        void _internalCallbackOnClick(int sourceId, View view);
    }
}
