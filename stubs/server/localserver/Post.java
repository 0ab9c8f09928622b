// Local backend replacement: the stored moments data (posts, their comments, topics and post notifications).
package localserver;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** One published post; the PostBean the app reads is built from it for each viewer (see PostArea). */
final class Post {
    String id;
    String uid;
    String text;
    /** "0" images, "1" video, null for text only (EPostFileType). */
    String fileType;
    /** Uploaded image URLs, in the order the app sent them. */
    final List<String> images = new ArrayList<>();
    String videoCover;
    String video;
    long videoDuration;
    String topicId;
    /** City shown with the post, and where it was sent from (the app's location headers). */
    String location;
    String province;
    String city;
    Double lng;
    Double lat;
    long createTime;
    int pv;
    final Set<String> likedBy = new LinkedHashSet<>();

    /** A comment on a post; a reply names the comment it answers. */
    static final class Comment {
        String id;
        String postId;
        String uid;
        String text;
        String pid;
        String puid;
        long createTime;
        final Set<String> likedBy = new LinkedHashSet<>();
    }

    /** A topic posts can be filed under; its banner counts come from the posts. */
    static final class Topic {
        String id;
        String title;
        String text;
        String image;
        long createTime;
        int pv;
    }

    /** Something that happened to a user's post or comment (ENotificationType codes). */
    static final class Notification {
        long id;
        /** The user told. */
        String uid;
        String type;
        String fromUid;
        String postId;
        String commentId;
        String subCommentId;
        long time;
        boolean unread = true;
    }
}
