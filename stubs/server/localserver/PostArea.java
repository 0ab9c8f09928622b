// Local backend replacement: the /post area (posts, topics, comments, likes and post notifications (PostServiceImpl)).
package localserver;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Paths called by PostServiceImpl. Every list is built from the posts users published, newest
 * first; what a viewer sees (liked, followed, distance) is worked out per request.
 */
final class PostArea extends Area {
    static final int PAGE_SIZE = 10;
    private static final int MAX_TEXT = 140;
    private static final int MAX_IMAGES = 9;
    private static final int MAX_COMMENT = 200;
    /** ENotificationType codes. */
    static final String POST_LIKE = "0";
    static final String POST_COMMENT = "1";
    static final String COMMENT_LIKE = "2";
    static final String SUB_COMMENT = "3";
    static final String POST_MUTED = "3001";
    static final String POST_MISSING = "3002";
    /** Topics the operators run; posts are filed under them by id. */
    private static final String[][] TOPICS = {
            {"今日穿搭", "晒出你今天的穿搭"},
            {"周末去哪儿", "分享你的周末好去处"},
            {"美食日记", "今天吃了什么好吃的"},
    };

    private long nextPostId = 1001;
    private long nextCommentId = 1;
    private long nextNotificationId = 1;

    PostArea(LocalServer server) {
        super(server);
        long now = System.currentTimeMillis();
        for (int i = 0; i < TOPICS.length; i++) {
            Post.Topic t = new Post.Topic();
            t.id = String.valueOf(i + 1);
            t.title = TOPICS[i][0];
            t.text = TOPICS[i][1];
            t.createTime = now;
            store.topics.put(t.id, t);
        }
    }

    @Override
    void register(Router r) {
        r.post("/post/post/add", this::add);
        r.get("/post/post/listRecommend", c -> recommendPage(c, page(c, "pageIndex")));
        r.get("/post/post/list/follow", c -> {
            Set<String> follows = store.followsOf(c.uid());
            return simplePage(c, page(c, "p"), p -> follows.contains(p.uid));
        });
        r.get("/post/post/list/local", c -> {
            String city = header(c, "CITY");
            return simplePage(c, page(c, "p"), p -> city == null || city.equals(p.city));
        });
        r.get("/post/post/listByUid", c -> {
            String uid = c.required("uid");
            return simplePage(c, page(c, "pageIndex"), p -> uid.equals(p.uid));
        });
        r.get("/post/post/getById", this::getById);
        r.post("/post/post/updateLike", this::updateLike);
        r.post("/post/post/del", this::delete);
        r.get("/post/post/listByTopic", c -> pageInfo(new ArrayList<>(store.topics.values()), 1, Integer.MAX_VALUE,
                t -> topicModel(t)));
        r.get("/post/topic/listBanner", c -> pageInfo(new ArrayList<>(store.topics.values()), 1, Integer.MAX_VALUE,
                t -> topicDetail(t)));
        r.get("/post/topic/get", c -> {
            Post.Topic t = store.topics.get(c.required("topicId"));
            if (t == null) {
                throw new ApiError(POST_MISSING, "话题不存在");
            }
            return topicDetail(t);
        });
        r.post("/post/postComment/add", this::addComment);
        r.get("/post/postComment/list", this::listComments);
        r.post("/post/postComment/updateLike", this::updateCommentLike);
        r.get("/post/post/notification/list", this::listNotifications);
        r.post("/post/post/notification/read", this::readNotifications);
        r.get("/post/post/notification/getUnread", this::unreadNotifications);
    }

    // ---------------------------------------------------------------- posts

    /** AddPostParams: text, images (";"-joined URLs), videoInfo{cover, video, duration}, fileType, topicId, location. */
    private Object add(Call c) throws ApiError {
        Account a = store.accounts.get(c.uid());
        long now = System.currentTimeMillis();
        if (a.postMuteUntil > now) {
            throw new ApiError(POST_MUTED, "您已被禁止发布动态，解禁时间：" + format(a.postMuteUntil, "yyyy-MM-dd HH:mm:ss"));
        }
        Post p = new Post();
        p.text = c.param("text") == null ? null : c.param("text").trim();
        if (p.text != null && p.text.length() > MAX_TEXT) {
            throw ApiError.param("动态内容不能超过" + MAX_TEXT + "字");
        }
        String fileType = c.param("fileType");
        if ("1".equals(fileType)) {
            com.google.gson.JsonObject video = c.jsonObject().has("videoInfo") && c.jsonObject().get("videoInfo").isJsonObject()
                    ? c.jsonObject().getAsJsonObject("videoInfo") : null;
            if (video == null || !video.has("video") || video.get("video").isJsonNull()) {
                throw ApiError.param("缺少视频");
            }
            p.fileType = "1";
            p.video = video.get("video").getAsString();
            p.videoCover = video.has("cover") && !video.get("cover").isJsonNull() ? video.get("cover").getAsString() : null;
            try {
                p.videoDuration = video.has("duration") ? Long.parseLong(video.get("duration").getAsString()) : 0;
            } catch (NumberFormatException e) {
                throw ApiError.param("视频时长不正确");
            }
        } else if (c.param("images") != null) {
            for (String url : c.param("images").split(";")) {
                if (!url.trim().isEmpty()) {
                    p.images.add(url.trim());
                }
            }
            if (p.images.size() > MAX_IMAGES) {
                throw ApiError.param("最多" + MAX_IMAGES + "张图片");
            }
            p.fileType = p.images.isEmpty() ? null : "0";
        }
        if ((p.text == null || p.text.isEmpty()) && p.fileType == null) {
            throw ApiError.param("动态内容不能为空");
        }
        String topicId = c.param("topicId");
        if (topicId != null && !store.topics.containsKey(topicId)) {
            throw ApiError.param("话题不存在");
        }
        p.topicId = topicId;
        p.province = header(c, "PROVINCE");
        p.city = header(c, "CITY");
        p.lng = number(header(c, "LNG"));
        p.lat = number(header(c, "LAT"));
        p.location = c.param("location") != null ? c.param("location") : p.city;
        p.id = String.valueOf(nextPostId++);
        p.uid = a.uid;
        p.createTime = now;
        store.posts.put(p.id, p);
        return inserted(p.id);
    }

    private Object getById(Call c) throws ApiError {
        Post p = post(c.required("postId"));
        p.pv++;
        if (p.topicId != null && store.topics.containsKey(p.topicId)) {
            store.topics.get(p.topicId).pv++;
        }
        return postBean(c, p, c.param("reqId"));
    }

    private Object updateLike(Call c) throws ApiError {
        String me = c.uid();
        Post p = post(c.required("postId"));
        boolean like = "1".equals(c.required("like"));
        boolean changed = like ? p.likedBy.add(me) : p.likedBy.remove(me);
        if (changed && like) {
            notifyUser(p.uid, POST_LIKE, me, p.id, null, null);
        }
        return UcenterArea.updated(changed ? 1 : 0);
    }

    /** Only the author may delete; comments and notifications of the post go with it. */
    private Object delete(Call c) throws ApiError {
        Post p = post(c.required("postId"));
        if (!p.uid.equals(c.uid())) {
            throw new ApiError(ApiError.NOT_ALLOWED, "只能删除自己的动态");
        }
        store.posts.remove(p.id);
        store.postComments.values().removeIf(cm -> cm.postId.equals(p.id));
        store.postNotifications.removeIf(n -> p.id.equals(n.postId));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("deleted", 1);
        return m;
    }

    // ---------------------------------------------------------------- comments

    /** {postId, commentId (the comment answered, or none), text}. */
    private Object addComment(Call c) throws ApiError {
        String me = c.uid();
        Post p = post(c.required("postId"));
        String text = c.required("text");
        if (text.length() > MAX_COMMENT) {
            throw ApiError.param("评论不能超过" + MAX_COMMENT + "字");
        }
        Post.Comment parent = null;
        if (c.param("commentId") != null) {
            parent = store.postComments.get(c.param("commentId"));
            if (parent == null || !parent.postId.equals(p.id)) {
                throw new ApiError(POST_MISSING, "评论不存在");
            }
        }
        Post.Comment cm = new Post.Comment();
        cm.id = String.valueOf(nextCommentId++);
        cm.postId = p.id;
        cm.uid = me;
        cm.text = text;
        cm.createTime = System.currentTimeMillis();
        if (parent != null) {
            cm.pid = parent.id;
            cm.puid = parent.uid;
        }
        store.postComments.put(cm.id, cm);
        if (parent != null) {
            notifyUser(parent.uid, SUB_COMMENT, me, p.id, parent.id, cm.id);
        }
        if (parent == null || !parent.uid.equals(p.uid)) {
            notifyUser(p.uid, POST_COMMENT, me, p.id, cm.id, null);
        }
        return inserted(cm.id);
    }

    /** SimplePageInfo<PostCommentBean>: every comment and reply of the post, newest first. */
    private Object listComments(Call c) throws ApiError {
        String me = c.uid();
        Post p = post(c.required("postId"));
        List<Post.Comment> all = store.postComments.values().stream()
                .filter(cm -> cm.postId.equals(p.id) && store.profiles.containsKey(cm.uid))
                .sorted(Comparator.comparingLong((Post.Comment cm) -> cm.createTime).thenComparing(cm -> Long.parseLong(cm.id)).reversed())
                .collect(Collectors.toList());
        return simplePageInfo(all, page(c, "p"), cm -> commentBean(me, cm));
    }

    private Object updateCommentLike(Call c) throws ApiError {
        String me = c.uid();
        Post.Comment cm = store.postComments.get(c.required("commentId"));
        if (cm == null) {
            throw new ApiError(POST_MISSING, "评论不存在");
        }
        boolean like = "1".equals(c.required("like"));
        boolean changed = like ? cm.likedBy.add(me) : cm.likedBy.remove(me);
        if (changed && like) {
            notifyUser(cm.uid, COMMENT_LIKE, me, cm.postId, cm.id, null);
        }
        return UcenterArea.updated(changed ? 1 : 0);
    }

    // ---------------------------------------------------------------- notifications

    private void notifyUser(String uid, String type, String fromUid, String postId, String commentId, String subCommentId) {
        if (uid == null || uid.equals(fromUid)) {
            return;
        }
        for (Post.Notification n : store.postNotifications) {
            // liking again after an unlike tells the author only once
            if (n.uid.equals(uid) && n.type.equals(type) && n.fromUid.equals(fromUid) && (POST_LIKE.equals(type) || COMMENT_LIKE.equals(type))
                    && n.postId.equals(postId) && java.util.Objects.equals(n.commentId, commentId)) {
                return;
            }
        }
        Post.Notification n = new Post.Notification();
        n.id = nextNotificationId++;
        n.uid = uid;
        n.type = type;
        n.fromUid = fromUid;
        n.postId = postId;
        n.commentId = commentId;
        n.subCommentId = subCommentId;
        n.time = System.currentTimeMillis();
        store.postNotifications.add(n);
    }

    private List<Post.Notification> notificationsOf(String uid) {
        List<Post.Notification> list = new ArrayList<>();
        for (int i = store.postNotifications.size() - 1; i >= 0; i--) {
            Post.Notification n = store.postNotifications.get(i);
            if (n.uid.equals(uid) && store.profiles.containsKey(n.fromUid) && store.posts.containsKey(n.postId)) {
                list.add(n);
            }
        }
        return list;
    }

    /** PageInfo<PostNotificationBean>, newest first. */
    private Object listNotifications(Call c) throws ApiError {
        return pageInfo(notificationsOf(c.uid()), page(c, "pageIndex"), PAGE_SIZE, this::notificationBean);
    }

    /** Marks every notification up to the given exact time as read. */
    private Object readNotifications(Call c) throws ApiError {
        String time = c.param("time");
        int updated = 0;
        for (Post.Notification n : notificationsOf(c.uid())) {
            if (n.unread && (time == null || format(n.time, "yyyy-MM-dd HH:mm:ss").compareTo(time) <= 0)) {
                n.unread = false;
                updated++;
            }
        }
        return UcenterArea.updated(updated);
    }

    /** The number of unread notifications newer than the given time. */
    private Object unreadNotifications(Call c) throws ApiError {
        String time = c.param("time");
        int count = 0;
        for (Post.Notification n : notificationsOf(c.uid())) {
            if (n.unread && (time == null || format(n.time, "yyyy-MM-dd HH:mm:ss").compareTo(time) > 0)) {
                count++;
            }
        }
        return count;
    }

    private Map<String, Object> notificationBean(Post.Notification n) {
        Profile from = store.profiles.get(n.fromUid);
        Post p = store.posts.get(n.postId);
        Post.Comment comment = n.commentId == null ? null : store.postComments.get(n.commentId);
        Post.Comment sub = n.subCommentId == null ? null : store.postComments.get(n.subCommentId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", n.id);
        m.put("type", n.type);
        m.put("fromUid", n.fromUid);
        m.put("avatar", from.avatarS != null ? from.avatarS : from.avatar);
        m.put("nickname", from.nickname);
        m.put("actionTime", ago(n.time));
        m.put("exactTime", format(n.time, "yyyy-MM-dd HH:mm:ss"));
        m.put("postId", p.id);
        m.put("text", p.text);
        m.put("fileType", p.fileType);
        m.put("imageCover", p.images.isEmpty() ? null : p.images.get(0));
        m.put("videoCover", p.videoCover);
        m.put("comment", comment == null ? null : comment.text);
        m.put("subComment", sub == null ? null : sub.text);
        m.put("unread", n.unread);
        return m;
    }

    // ---------------------------------------------------------------- beans

    private Post post(String id) throws ApiError {
        Post p = store.posts.get(id);
        if (p == null || !store.profiles.containsKey(p.uid)) {
            throw new ApiError(POST_MISSING, "动态不存在或已删除");
        }
        return p;
    }

    /** Posts whose author still exists and that pass the filter, newest first. */
    private List<Post> posts(Predicate<Post> filter) {
        List<Post> list = new ArrayList<>();
        for (Post p : store.posts.values()) {
            if (store.profiles.containsKey(p.uid) && filter.test(p)) {
                list.add(0, p);
            }
        }
        return list;
    }

    private Object simplePage(Call c, int page, Predicate<Post> filter) throws ApiError {
        String reqId = Store.randomHex(8);
        return simplePageInfo(posts(filter), page, p -> postBean(c, p, reqId));
    }

    /** PageInfo<PostRecommendBean>: everyone's posts with pictures or a video (the explore wall), newest first. */
    private Object recommendPage(Call c, int page) throws ApiError {
        String me = c.uid();
        String reqId = Store.randomHex(8);
        return pageInfo(posts(p -> p.fileType != null), page, PAGE_SIZE, p -> {
            Profile author = store.profiles.get(p.uid);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", p.id);
            m.put("uid", p.uid);
            m.put("avatar", author.avatarS != null ? author.avatarS : author.avatar);
            m.put("nickname", author.nickname);
            m.put("birthday", author.birthday);
            m.put("vip", author.vip);
            m.put("text", p.text);
            m.put("fileType", p.fileType);
            m.put("image", "1".equals(p.fileType) ? p.videoCover : p.images.isEmpty() ? null : p.images.get(0));
            m.put("likes", String.valueOf(p.likedBy.size()));
            m.put("like", p.likedBy.contains(me));
            m.put("comments", String.valueOf(commentCount(p)));
            m.put("pv", String.valueOf(p.pv));
            m.put("isFollow", store.followsOf(me).contains(p.uid) ? "1" : "0");
            m.put("location", p.location);
            m.put("distance", distance(c, p));
            m.put("createdTime", ago(p.createTime));
            m.put("topicId", p.topicId);
            m.put("topicTitle", topicTitle(p));
            m.put("reqId", reqId);
            return m;
        });
    }

    private Map<String, Object> postBean(Call c, Post p, String reqId) throws ApiError {
        String me = c.uid();
        Profile author = store.profiles.get(p.uid);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", p.id);
        m.put("uid", p.uid);
        m.put("text", p.text);
        m.put("fileType", p.fileType);
        List<Map<String, String>> images = new ArrayList<>();
        for (String url : p.images) {
            Map<String, String> image = new LinkedHashMap<>();
            // no thumbnails are made: the uploaded image serves both sizes
            image.put("b", url);
            image.put("s", url);
            images.add(image);
        }
        m.put("images", images);
        if ("1".equals(p.fileType)) {
            Map<String, Object> video = new LinkedHashMap<>();
            video.put("cover", p.videoCover);
            video.put("video", p.video);
            video.put("duration", p.videoDuration);
            video.put("w", 0);
            video.put("h", 0);
            m.put("video", video);
        } else {
            m.put("video", null);
        }
        m.put("topicId", p.topicId);
        m.put("topicTitle", topicTitle(p));
        m.put("location", p.location);
        m.put("likes", p.likedBy.size());
        m.put("comments", commentCount(p));
        m.put("pv", p.pv);
        m.put("createdTime", ago(p.createTime));
        m.put("nickname", author.nickname);
        m.put("gender", author.gender);
        Integer age = UserArea.ageOf(author.birthday);
        m.put("age", age == null ? 0 : age);
        m.put("avatar", author.avatarS != null ? author.avatarS : author.avatar);
        m.put("vip", author.vip);
        m.put("follow", store.followsOf(me).contains(p.uid));
        m.put("like", p.likedBy.contains(me));
        m.put("distance", distance(c, p));
        m.put("reqId", reqId);
        return m;
    }

    private Map<String, Object> commentBean(String me, Post.Comment cm) {
        Profile author = store.profiles.get(cm.uid);
        Profile parent = cm.puid == null ? null : store.profiles.get(cm.puid);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", cm.id);
        m.put("uid", cm.uid);
        m.put("postId", cm.postId);
        m.put("pid", cm.pid);
        m.put("puid", parent == null ? null : cm.puid);
        m.put("pnick", parent == null ? null : parent.nickname);
        m.put("text", cm.text);
        m.put("likes", String.valueOf(cm.likedBy.size()));
        m.put("like", cm.likedBy.contains(me));
        long replies = store.postComments.values().stream().filter(x -> cm.id.equals(x.pid)).count();
        m.put("comments", String.valueOf(replies));
        m.put("time", ago(cm.createTime));
        m.put("avatar", author.avatarS != null ? author.avatarS : author.avatar);
        m.put("nick", author.nickname);
        return m;
    }

    private int commentCount(Post p) {
        int n = 0;
        for (Post.Comment cm : store.postComments.values()) {
            if (cm.postId.equals(p.id) && store.profiles.containsKey(cm.uid)) {
                n++;
            }
        }
        return n;
    }

    private String topicTitle(Post p) {
        Post.Topic t = p.topicId == null ? null : store.topics.get(p.topicId);
        return t == null ? null : t.title;
    }

    private static Map<String, Object> topicModel(Post.Topic t) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("topicName", t.title);
        m.put("topicId", t.id);
        return m;
    }

    /** TopicDetailBean with the number of posts and posters under the topic. */
    private Map<String, Object> topicDetail(Post.Topic t) {
        List<Post> posts = posts(p -> t.id.equals(p.topicId));
        Set<String> users = new LinkedHashSet<>();
        for (Post p : posts) {
            users.add(p.uid);
        }
        List<String> avatars = new ArrayList<>();
        for (String uid : users) {
            Profile u = store.profiles.get(uid);
            if (u.avatarS != null && avatars.size() < 3) {
                avatars.add(u.avatarS);
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", t.id);
        m.put("title", t.title);
        m.put("text", t.text);
        m.put("image", t.image);
        m.put("avatars", avatars);
        m.put("createdTime", format(t.createTime, "yyyy-MM-dd"));
        m.put("postNum", String.valueOf(posts.size()));
        m.put("userNum", String.valueOf(users.size()));
        m.put("pv", String.valueOf(t.pv));
        return m;
    }

    private static Map<String, Object> inserted(String id) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        return m;
    }

    // ---------------------------------------------------------------- paging

    interface Bean<T> {
        Object of(T item) throws ApiError;
    }

    static int page(Call c, String name) throws ApiError {
        String v = c.param(name);
        try {
            return v == null ? 1 : Math.max(1, Integer.parseInt(v.trim()));
        } catch (NumberFormatException e) {
            throw ApiError.param("页码不正确");
        }
    }

    /** SimplePageInfo{size, pageIndex, pages, hasNextPage, list}. */
    static <T> Map<String, Object> simplePageInfo(List<T> all, int page, Bean<T> bean) throws ApiError {
        int pages = (all.size() + PAGE_SIZE - 1) / PAGE_SIZE;
        List<Object> list = new ArrayList<>();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(all.size(), page * PAGE_SIZE); i++) {
            list.add(bean.of(all.get(i)));
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("size", list.size());
        m.put("pageIndex", page);
        m.put("pages", pages);
        m.put("hasNextPage", page < pages);
        m.put("list", list);
        return m;
    }

    /** PageInfo{pageNum, pageSize, size, total, pages, list, isFirstPage, isLastPage, hasNextPage}. */
    static <T> Map<String, Object> pageInfo(List<T> all, int page, int pageSize, Bean<T> bean) throws ApiError {
        int pages = all.isEmpty() ? 0 : (int) ((all.size() + (long) pageSize - 1) / pageSize);
        List<Object> list = new ArrayList<>();
        long from = (long) (page - 1) * pageSize;
        for (long i = from; i < Math.min(all.size(), from + pageSize); i++) {
            list.add(bean.of(all.get((int) i)));
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("pageNum", page);
        m.put("pageSize", pageSize);
        m.put("size", list.size());
        m.put("total", all.size());
        m.put("pages", pages);
        m.put("list", list);
        m.put("isFirstPage", page == 1);
        m.put("isLastPage", page >= pages);
        m.put("hasNextPage", page < pages);
        return m;
    }

    // ---------------------------------------------------------------- helpers

    /** A location header the app sends URL-encoded; null when absent. */
    private static String header(Call c, String name) {
        String v = c.header(name);
        if (v == null || v.trim().isEmpty()) {
            return null;
        }
        try {
            return URLDecoder.decode(v.trim(), StandardCharsets.UTF_8.name());
        } catch (Exception e) {
            return v.trim();
        }
    }

    private static Double number(String v) {
        try {
            return v == null ? null : Double.valueOf(v);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Distance from the viewer (location headers) to where the post was sent, e.g. "2.3km". */
    private static String distance(Call c, Post p) {
        Double lng = number(header(c, "LNG"));
        Double lat = number(header(c, "LAT"));
        if (lng == null || lat == null || p.lng == null || p.lat == null) {
            return null;
        }
        double dLat = Math.toRadians(p.lat - lat);
        double dLng = Math.toRadians(p.lng - lng);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(p.lat)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        double km = 6371.0 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
        return String.format(java.util.Locale.ROOT, "%.1fkm", km);
    }

    static String format(long time, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(time));
    }

    /** How long ago, as the app shows post and comment times. */
    static String ago(long time) {
        long s = Math.max(0, (System.currentTimeMillis() - time) / 1000);
        if (s < 60) {
            return "刚刚";
        } else if (s < 3600) {
            return s / 60 + "分钟前";
        } else if (s < 86400) {
            return s / 3600 + "小时前";
        } else if (s < 30 * 86400L) {
            return s / 86400 + "天前";
        }
        return format(time, "yyyy-MM-dd");
    }
}
