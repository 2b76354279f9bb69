/*
 * Abstract drawable that stores a handler and, on dispatch, passes itself to that handler when one
 * is set; subclasses implement draw.
 */
package unnamed;

public abstract class Drawable {
    public Handler handler;

    public HandlerInvoker getHandler() {
        return handler;
    }

    public final void dispatch() {
        HandlerInvoker handler = getHandler();
        if (handler != null) {
            handler.invoke(this);
        }
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public abstract void draw(Canvas canvas);
}
