// Local backend replacement: the /audit area (reports, feedback, risk checks and market rating).
package localserver;

/** No paths yet: a later developer registers the /audit paths the app calls here. */
final class AuditArea extends Area {

    AuditArea(LocalServer server) {
        super(server);
    }

    @Override
    void register(Router router) {
        // e.g. router.get("/audit/...", call -> ...);
        router.post("/audit/report/add/v3", this::report);
        router.post("/audit/feedback/add", this::feedback);
        router.get("/audit/market/rating/get", c -> marketRatingConfig(c));
        router.post("/audit/market/rating/add", this::marketRating);
        router.post("/audit/risk/check", this::riskCheck);
    }

    /** targetId (a user), type (EReportType 0-4), scene (EReportScene), reason, describe (";"-joined screenshot URLs). */
    private Object report(Call c) throws ApiError {
        String from = c.uid();
        String target = c.required("targetId");
        if (!store.profiles.containsKey(target)) {
            throw new ApiError(ApiError.USER_MISSING, "用户不存在");
        }
        if (target.equals(from)) {
            throw new ApiError(ApiError.NOT_ALLOWED, "不能举报自己");
        }
        String type = c.required("type");
        if (!type.matches("[0-4]")) {
            throw ApiError.param("举报类型不正确");
        }
        String scene = c.required("scene");
        if (!scene.matches("1[1-5]|100")) {
            throw ApiError.param("举报场景不正确");
        }
        String reason = c.required("reason");
        if (reason.length() > 150) {
            throw ApiError.param("举报理由不能超过150字");
        }
        String describe = c.param("describe");
        if (describe != null && describe.split(";").length > 9) {
            throw ApiError.param("最多9张截图");
        }
        java.util.Map<String, String> report = new java.util.LinkedHashMap<>();
        report.put("fromUid", from);
        report.put("targetId", target);
        report.put("type", type);
        report.put("scene", scene);
        report.put("reason", reason);
        report.put("describe", describe);
        report.put("time", String.valueOf(System.currentTimeMillis()));
        store.reports.add(report);
        return true;
    }

    // ---------------------------------------------------------------- feedback, rating, risk

    /** Feedback and store ratings as received, oldest first, for the operators (and tests). */
    final java.util.List<java.util.Map<String, String>> feedbacks = new java.util.ArrayList<>();
    final java.util.List<java.util.Map<String, String>> marketRatings = new java.util.ArrayList<>();

    /** feedback, contact (free text), images (";"-joined uploaded URLs). */
    private Object feedback(Call c) throws ApiError {
        String feedback = c.required("feedback");
        String contact = c.param("contact");
        if (feedback.length() > 200 || (contact != null && contact.length() > 200)) {
            throw ApiError.param("反馈内容不能超过200字");
        }
        String images = c.param("images");
        if (images != null && images.split(";").length > 3) {
            throw ApiError.param("最多上传3张图片");
        }
        java.util.Map<String, String> m = new java.util.LinkedHashMap<>();
        m.put("uid", c.uid());
        m.put("feedback", feedback);
        m.put("contact", contact);
        m.put("images", images);
        m.put("time", UcenterArea.formatTime(System.currentTimeMillis()));
        feedbacks.add(m);
        return true;
    }

    /** MarketRatingConfigBean: how to rate in the store and where to find the device model, with sample pictures. */
    private Object marketRatingConfig(Call c) {
        java.util.Map<String, Object> m = new java.util.LinkedHashMap<>();
        m.put("ratingImg", null);
        m.put("deviceImg", null);
        m.put("ratingContent", "1. 在应用商店搜索本应用，给出五星好评并写下评价；\n2. 截图保存评价页面；\n3. 上传截图并提交，审核通过后发放奖励。");
        m.put("deviceContent", "截图需能看到评价内容和评价时间，每个账号仅可领取一次奖励。");
        return m;
    }

    /** isRating: the uploaded screenshot of the store rating; feedback: the user's words. True when it enters review for a reward (once per account). */
    private Object marketRating(Call c) throws ApiError {
        String uid = c.uid();
        String screenshot = c.param("isRating");
        String feedback = c.param("feedback");
        if (screenshot == null && feedback == null) {
            throw ApiError.param("请上传评价截图");
        }
        if (feedback != null && feedback.length() > 200) {
            throw ApiError.param("内容不能超过200字");
        }
        boolean reward = screenshot != null;
        for (java.util.Map<String, String> r : marketRatings) {
            if (uid.equals(r.get("uid")) && r.get("isRating") != null) {
                reward = false;
            }
        }
        java.util.Map<String, String> m = new java.util.LinkedHashMap<>();
        m.put("uid", uid);
        m.put("isRating", screenshot);
        m.put("feedback", feedback);
        m.put("reward", String.valueOf(reward));
        m.put("time", UcenterArea.formatTime(System.currentTimeMillis()));
        marketRatings.add(m);
        return reward;
    }

    /** type (EProtectType code) and data (the app's install id): passes for an install this server has registered. */
    private Object riskCheck(Call c) throws ApiError {
        c.uid();
        c.required("type");
        String installId = c.param("data");
        return installId != null && store.installs.containsKey(installId);
    }
}
