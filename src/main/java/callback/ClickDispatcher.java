package callback;

/**
 * The same generated click callback as {@link OnClickListener}, under the name some bindings use.
 */
public class ClickDispatcher extends OnClickListener {
    public ClickDispatcher(OnClickListener.Listener listener, int sourceId) {
        super(listener, sourceId);
    }

    public interface ClickCallback extends OnClickListener.Listener {}
}
