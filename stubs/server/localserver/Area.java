// Local backend replacement: base of the per-area handlers (/ucenter, /user, /post, /media, ...).
package localserver;

/**
 * One backend area. Each area registers its own paths in {@link #register(Router)}; a later
 * developer adds paths there. Handlers run one at a time under the store's lock.
 */
abstract class Area {
    protected final LocalServer server;
    protected final Store store;

    Area(LocalServer server) {
        this.server = server;
        this.store = server.store();
    }

    abstract void register(Router router);
}
