package callback;

/**
 * The same generated click callback as {@link OnClickListener}, under the name some bindings use.
 */
public class ClickListenerImpl extends OnClickListener {
    public ClickListenerImpl(OnClickListener.Listener listener, int sourceId) {
        super(listener, sourceId);
    }

    public interface Listener extends OnClickListener.Listener {}
}
