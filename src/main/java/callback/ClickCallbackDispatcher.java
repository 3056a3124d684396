package callback;

/**
 * The same generated click callback as {@link OnClickListener}, under the name some bindings use.
 */
public class ClickCallbackDispatcher extends OnClickListener {
    public ClickCallbackDispatcher(OnClickListener.Listener listener, int sourceId) {
        super(listener, sourceId);
    }

    public interface Listener extends OnClickListener.Listener {}

    public interface ClickCallback extends Listener {}
}
