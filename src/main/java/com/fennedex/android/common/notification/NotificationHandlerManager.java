/*
 * Runs notification handlers one at a time from a shared queue. A static map lists the handler
 * classes for each notification type. process parses the text and queues one pair of handler class
 * and content for each class registered for that type, then starts work if nothing is running.
 * processNext takes the head pair and builds its handler by reflection with the foreground
 * activity. The handler reports back through notifyHandlerFinished, which can put it back at the
 * head and then moves on. A single instance is reached through getInstance.
 */
package com.fennedex.android.common.notification;

import android.app.Activity;
import android.util.Log;
import android.util.Pair;

import com.fennedex.android.common.notification.content.CustomNotificationContent;
import com.fennedex.android.common.notification.enums.ECustomNotificationType;
import com.fennedex.android.common.notification.handler.AppUpgradeNotificationHandler;
import com.fennedex.android.common.notification.handler.DailySignNotificationHandler;
import com.fennedex.android.common.notification.handler.DestinyNotificationHandler;
import com.fennedex.android.common.notification.handler.LevelUpNotificationHandler;
import com.fennedex.android.common.notification.handler.MarketRatingNotificationHandler;
import com.fennedex.android.common.notification.handler.NotificationBaseHandler;
import com.fennedex.android.common.notification.handler.PostNotificationHandler;
import com.fennedex.android.common.notification.handler.RedPacketNotificationHandler;
import com.fennedex.android.common.notification.handler.UserVisitNotificationHandler;
import com.fennedex.base.app.ActivityLifecycleManager;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentLinkedDeque;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 通知处理管理
 */
public class NotificationHandlerManager {
    private static final String TAG = "NotificationHandlerManager";

    /**
     * 处理的通知与处理方法映射关系
     */
    private static final Map<ECustomNotificationType, List<Class<? extends NotificationBaseHandler>>> handlers = new HashMap<>();

    static {
        // 注册默认的处理器
        register(ECustomNotificationType.RED_PACKET, RedPacketNotificationHandler.class);
        // Each type has one handler class here; registering another class for a type appends it,
        // and process then queues it after the first.
        register(ECustomNotificationType.DAILY_SIGN, DailySignNotificationHandler.class);
        register(ECustomNotificationType.DESTINY, DestinyNotificationHandler.class);
        register(ECustomNotificationType.LEVEL_UP, LevelUpNotificationHandler.class);
        register(ECustomNotificationType.POST_NOTIFICATION, PostNotificationHandler.class);
        register(ECustomNotificationType.MARKET_RATING, MarketRatingNotificationHandler.class);
        register(ECustomNotificationType.USER_VISIT, UserVisitNotificationHandler.class);
        register(ECustomNotificationType.APP_UPGRADE, AppUpgradeNotificationHandler.class);
    }

    /**
     * 待处理的通知队列
     */
    private final ConcurrentLinkedDeque<Pair<Class<? extends NotificationBaseHandler>, CustomNotificationContent<?>>> notificationHandlerDeque = new ConcurrentLinkedDeque<>();

    /**
     * 注册处理器
     */
    public static void register(final ECustomNotificationType type, final Class<? extends NotificationBaseHandler> clazz) {
        if (!handlers.containsKey(type)) {
            handlers.put(type, new ArrayList<>());
        }
        // Cannot be null, because the list was created above when the key was absent.
        Objects.requireNonNull(handlers.get(type)).add(clazz);
    }

    /**
     * Set when processNext starts and cleared when the queue is found empty or no activity exists;
     * process checks it so a second handler is not started while one runs.
     */
    private final AtomicBoolean mRunning = new AtomicBoolean(false);
    private NotificationHandlerManager() {
    }

    /**
     * 通知上一个处理已经完成
     */
    public void notifyHandlerFinished(NotificationBaseHandler handler, boolean addToHead) {
        // 如果有数据加到头部，那么可能会影响弹框的优先级
        // TODO 考虑弹窗的优先级
        if (addToHead) {
            // The same class and content go to the front, so they are polled next: with the queue
            // holding [B, C], finishing A this way gives [A, B, C], and A runs again as a new
            // instance.
            notificationHandlerDeque.addFirst(new Pair<>(handler.getClass(), handler.getNotificationContent()));
        }
        // 弹框完成，检查是否需要继续弹框
        processNext();
    }

    /**
     * 处理通知
     *
     * @param content 通知内容
     */
    public void process(String content) {
        final CustomNotificationContent<?> customNotificationContent = CustomNotificationContentParser.parse(content);
        if (customNotificationContent != null) {
            // A type with no registered list gets null from the map, and nothing is queued.
            ECustomNotificationType notificationType = ECustomNotificationType.parseCode(customNotificationContent.getType());
            final List<Class<? extends NotificationBaseHandler>> notificationHandlers = handlers.get(notificationType);
            if (notificationHandlers != null) {
                for (Class<? extends NotificationBaseHandler> notificationHandler : notificationHandlers) {
                    notificationHandlerDeque.addLast(new Pair<>(notificationHandler, customNotificationContent));
                }
            }

            // When a handler is already running, the new pairs wait until it finishes.
            if (!mRunning.get() && !notificationHandlerDeque.isEmpty()) {
                processNext();
            }
        }
    }

    private void processNext() {
        mRunning.set(true);
        final Pair<Class<? extends NotificationBaseHandler>, CustomNotificationContent<?>> pair = notificationHandlerDeque.poll();
        if (pair != null) {
            processNotification(pair.first, pair.second);
        } else {
            // Idle again; the next process call restarts the queue.
            mRunning.set(false);
        }
    }

    /**
     * 创建该通知的处理类并处理通知
     *
     * @param clazz   需要初始化的class
     * @param content 通知内容
     */
    private void processNotification(Class<? extends NotificationBaseHandler> clazz, CustomNotificationContent<?> content) {
        // Takes the first declared constructor and passes it the activity and the content, so
        // handler classes need exactly one constructor with those parameters.
        Constructor<? extends NotificationBaseHandler> constructor = (Constructor<? extends NotificationBaseHandler>) clazz.getDeclaredConstructors()[0];
        // Lets non-public constructors be called.
        constructor.setAccessible(true);
        NotificationBaseHandler handler = null;
        try {
            // 如果当前不存在任何活动的Activity，那么就不再处理通知
            Activity currentActivity = ActivityLifecycleManager.getInstance().getCurrentActivity();
            // Without an activity the polled pair is dropped, and the rest stays queued until the
            // next process call.
            if (currentActivity != null) {
                handler = constructor.newInstance(currentActivity, content);
                // The queue moves on only when the handler calls notifyHandlerFinished.
                handler.process();
            } else {
                mRunning.set(false);
            }
        } catch (IllegalAccessException | InstantiationException | InvocationTargetException e) {
            // On a reflection failure this pair is skipped and the next one is tried.
            e.printStackTrace();
            processNext();
        } catch (Exception e) {
            // 其他异常不终止后续通知的处理
            Log.e(TAG, "Process notification got an exception: " + e.getLocalizedMessage());
            // When the handler was built before the exception, it is treated as finished without
            // re-queuing, and the queue continues.
            if (handler != null) {
                notifyHandlerFinished(handler, false);
            }
        }
    }

    /**
     * The holder class creates the instance on the first call, and class initialisation makes that
     * creation happen once.
     */
    public static NotificationHandlerManager getInstance() {
        return NotificationHandlerManager.InstanceHolder.instance;
    }

    private static class InstanceHolder {
        static NotificationHandlerManager instance = new NotificationHandlerManager();
    }
}
