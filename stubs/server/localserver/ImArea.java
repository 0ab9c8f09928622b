// Local backend replacement: the /im area (IM accounts, chat info, block/mute lists and IM-side messages).
package localserver;

/** The /im paths the app calls; those between users (blocks, greetings, super likes) are in ImPeople. */
final class ImArea extends Area {

    ImArea(LocalServer server) {
        super(server);
    }

    @Override
    void register(Router router) {
        new ImPeople(server).register(router);
        new ImChat(server).register(router);
        new ImCalls(server).register(router);
    }
}
