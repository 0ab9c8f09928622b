/*
 * Checks greeting in two ways, against the local server and the in-memory IM hub. First, one user
 * is greeted by tapping the chat-up button on their row in the recommended list. This must show a
 * tip on the home page and deliver one custom IM message. Then BreakIceManager greets two users at
 * once, one of whom has blocked the sender. The result must split them into succeeded and failed,
 * and only the unblocked user receives a message. The hub is reset after each test, so message
 * history does not carry over.
 */
package com.fennedex.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fennedex.AppRun;
import com.fennedex.android.common.api.bean.im.BreakTheIceResultBean;
import com.fennedex.android.common.api.enums.EBreakTheIceSource;
import com.fennedex.android.common.bean.UserAccount;
import com.fennedex.android.common.breakice.BreakIceManager;
import com.fennedex.home.HomeFragment;
import com.fennedex.home.R;
import com.netease.nimlib.hub.ImHub;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/** Job: greet (break the ice) one user from the list, and several at once; the greetings arrive over IM. */
@RunWith(RobolectricTestRunner.class)
public class BreakIceTest {

    /** The server comes first: the app reads its address when it is created. */
    @BeforeClass
    public static void server() {
        AppRun.server();
    }

    @After
    public void tearDown() {
        ImHub.get().reset();
    }

    @Test
    public void greetOneFromTheListAndSeveralAtOnce() throws Exception {
        UserAccount me = People.signUp("2", "1991-01-01");
        UserAccount a = People.signUp("1", "1996-01-01");
        UserAccount b = People.signUp("1", "1996-01-02");
        UserAccount blocker = People.signUp("1", "1996-01-03");
        // Set up before the app starts, so that the batch greeting fails for this user alone.
        People.block(blocker, me);

        Activity main = People.start(me);
        HomeFragment home = (HomeFragment) ((FragmentActivity) main).getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = People.recommended(main).getView().findViewById(R.id.rv_user_list);
        int[] row = {-1};
        // Polls until a appears in the adapter data. The row index is written into the array
        // because a lambda cannot assign a local.
        assertTrue(AppRun.await(() -> (row[0] = People.row(list, a.getUid())) >= 0));
        // RecyclerView binds only rows near the visible area, so the test scrolls to the row and
        // waits for its view holder.
        list.scrollToPosition(row[0]);
        assertTrue(AppRun.await(() -> list.findViewHolderForAdapterPosition(row[0]) != null));
        list.findViewHolderForAdapterPosition(row[0]).itemView.findViewById(R.id.common_rl_chat_up).performClick();

        TextView tips = home.getView().findViewById(R.id.tv_tips_content);
        // The tip belongs to the home fragment, not the list; only the start of its text is
        // checked.
        assertTrue(AppRun.await(() -> tips.isShown() && tips.getText().toString().startsWith("已搭讪")));
        assertTrue(AppRun.await(() -> greetings(a, me).size() == 1));

        BreakTheIceResultBean[] result = new BreakTheIceResultBean[1];
        BreakIceManager.getInstance().sendBreakIce(main, Arrays.asList(b.getUid(), blocker.getUid()), EBreakTheIceSource.DESTINY_POP_UP,
                new BreakIceManager.BreakIceListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(BreakTheIceResultBean data) {
                        result[0] = data;
                    }

                    @Override
                    public void onFailed(String msg) {
                        // A failed call fails the test. The blocked user is expected in the
                        // result's failed list, not here.
                        throw new AssertionError(msg);
                    }
                });
        assertTrue(AppRun.await(() -> result[0] != null));
        assertEquals(Arrays.asList(b.getUid()), result[0].getSucceed());
        assertEquals(Arrays.asList(blocker.getUid()), result[0].getFailed());
        assertTrue(AppRun.await(() -> greetings(b, me).size() == 1));
        // Checked once with no wait, after b's greeting from the same batch has arrived.
        assertEquals(0, greetings(blocker, me).size());
    }

    /** The custom messages the user received from the other. */
    private static List<IMMessage> greetings(UserAccount to, UserAccount from) {
        // History between the two accounts, kept to custom messages sent by the greeter. removeIf
        // edits the returned list in place.
        List<IMMessage> got = ImHub.get().history(to.getAccid(), from.getAccid());
        got.removeIf(m -> m.getMsgType() != MsgTypeEnum.custom || !from.getAccid().equals(m.getFromAccount()));
        return got;
    }
}
