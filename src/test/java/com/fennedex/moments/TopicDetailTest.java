/*
 * Seeds one post in topic 1 through the API as one user, then signs in a second user and opens the
 * moments explore page. It finds the topic card by its visible text and taps the card's row. The
 * topic page must then show the topic name, a count of one participant and the card text. Finally,
 * its take-part button must open the publish page.
 */
package com.fennedex.moments;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fennedex.AppRun;
import com.fennedex.android.common.bean.UserAccount;
import com.fennedex.android.moments.R;
import com.fennedex.android.moments.publish.PublishTrendsActivity;
import com.fennedex.android.moments.topic.TopicDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job: a topic card on the explore tab opens its topic; from there the user joins it by publishing. */
@RunWith(RobolectricTestRunner.class)
public class TopicDetailTest {

    @Test
    public void topicCardOpensItsTopic() {
        AppRun.server();
        UserAccount author = Moments.signUp("2", "小雨");
        // The post is tied to topic 1, so that topic counts exactly one participant.
        Moments.call("POST", "/post/post/add", author.getToken(), "{\"text\":\"今天的穿搭\",\"topicId\":\"1\",\"fileType\":\"0\",\"images\":\""
                + AppRun.server().getBaseUrl() + "/media/outfit.jpg\"}", null);
        Moments.signIn(Moments.signUp("1", "阿杰"));

        View page = Moments.openMoments().getView();
        assertTrue(AppRun.dump(page), AppRun.await(() -> Moments.text(page, "晒出你今天的穿搭") != null));
        View card = Moments.text(page, "晒出你今天的穿搭");
        // The text sits deep inside the card. The view whose parent is the RecyclerView is the
        // item row that takes the tap.
        while (!(card.getParent() instanceof RecyclerView)) {
            card = (View) card.getParent();
        }
        card.performClick();
        Activity topic = Moments.opened();
        assertTrue(String.valueOf(topic), topic instanceof TopicDetailActivity);
        View root = topic.getWindow().getDecorView();
        assertTrue(AppRun.dump(root), AppRun.await(() -> AppRun.dump(root).contains("#今日穿搭#")));
        assertTrue(AppRun.dump(root), AppRun.dump(root).contains("1人参与") && AppRun.dump(root).contains("晒出你今天的穿搭"));

        View takeIn = topic.findViewById(R.id.btn_take_in);
        assertTrue(takeIn.getHeight() > 0);
        takeIn.performClick();
        assertTrue(Moments.opened() instanceof PublishTrendsActivity);
    }
}
