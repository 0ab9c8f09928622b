package com.fennedex.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fennedex.AppRun;
import com.fennedex.android.common.api.bean.user.UserItemBean;
import com.fennedex.android.common.bean.UserAccount;
import com.fennedex.android.common.views.CustomDialog;
import com.fennedex.android.common.ui.recyclerview.RecyclerViewMultiItemEntity;
import com.fennedex.home.HomeFragment;
import com.fennedex.home.R;
import com.fennedex.home.adapter.UserMultiItemAdapter;
import com.fennedex.home.local.LocalUserFragment;
import com.fennedex.home.recommend.RecommendUserFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLEncoder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/** Job: recommended and nearby users, paged and refreshed. */
@RunWith(RobolectricTestRunner.class)
public class UserListsTest {

    /** The server comes first: the app reads its address when it is created. */
    @BeforeClass
    public static void server() {
        AppRun.server();
    }

    @After
    public void tearDown() {
        System.clearProperty("app.location.city");
    }

    @Test
    public void recommendedAndNearbyPageAndRefresh() throws Exception {
        UserAccount me = People.signUp("2", "1990-01-01");
        List<String> women = new ArrayList<>();
        for (int i = 0; i < 22; i++) {
            women.add(People.signUp("1", "1996-02-0" + (1 + i % 9)).getUid());
        }
        // 两位在宁波的女士和一位男士（男士不在列表中）
        List<UserAccount> ningbo = new ArrayList<>();
        for (String gender : new String[]{"1", "1", "2"}) {
            UserAccount a = People.signUp(gender, "1994-04-04");
            People.call("GET", "/user/user/local/v2", a.getToken(), null, Collections.singletonMap("CITY", URLEncoder.encode("宁波市", "UTF-8")));
            ningbo.add(a);
        }
        System.setProperty("app.location.city", "宁波市");

        Activity main = People.start(me);
        HomeFragment home = (HomeFragment) ((FragmentActivity) main).getSupportFragmentManager().getFragments().get(0);
        RecommendUserFragment recom = child(home, RecommendUserFragment.class);
        assertTrue(AppRun.await(() -> uids(recom).size() == 20));
        // 默认头像的男士：第 6～8 位插入的横幅显示服务端配置的图片，而非布局的默认底色
        RecyclerView list = recom.getView().findViewById(R.id.rv_user_list);
        UserMultiItemAdapter adapter = (UserMultiItemAdapter) list.getAdapter();
        int banner = adapter.getItemPosition(adapter.getData().stream()
                .filter(it -> ((RecyclerViewMultiItemEntity<?>) it).getItemType() == UserMultiItemAdapter.ITEM_TYPE_BANNER).findFirst().get());
        list.scrollToPosition(banner);
        assertTrue(AppRun.await(() -> list.findViewHolderForAdapterPosition(banner) != null && ((ImageView) list
                .findViewHolderForAdapterPosition(banner).itemView.findViewById(R.id.iv_banner)).getDrawable() instanceof BitmapDrawable));
        refreshLayout(recom).autoLoadMore();
        assertTrue(AppRun.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return uids(recom).containsAll(women);
        }));
        assertTrue(uids(recom).size() > 20);
        String newcomer = People.signUp("1", "1997-07-07").getUid();
        refreshLayout(recom).autoRefresh();
        assertTrue(AppRun.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return uids(recom).contains(newcomer);
        }));
        assertEquals("a refresh starts again at page 1", 20, uids(recom).size());

        People.click(main.getWindow().getDecorView(), "同城");
        LocalUserFragment local = child(home, LocalUserFragment.class);
        // 未授权：放弃权限声明，在系统设置里开启定位后点"开启定位"，列表随即出现同城的人
        assertTrue(AppRun.await(() -> ShadowDialog.getLatestDialog() instanceof CustomDialog && ShadowDialog.getLatestDialog().isShowing()));
        People.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "放弃使用");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        People.click(local.getView(), "开启定位");
        // 首批请求在主线程再次运行之前就已发出：那时位置必须已经有了
        Thread.sleep(500);
        Set<String> expected = new TreeSet<>();
        expected.add(ningbo.get(0).getUid());
        expected.add(ningbo.get(1).getUid());
        assertTrue(AppRun.await(() -> new TreeSet<>(uids(local)).equals(expected)));
        UserAccount third = People.signUp("1", "1993-03-03");
        People.call("GET", "/user/user/local/v2", third.getToken(), null, Collections.singletonMap("CITY", URLEncoder.encode("宁波市", "UTF-8")));
        refreshLayout(local).autoRefresh();
        expected.add(third.getUid());
        assertTrue(AppRun.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return new TreeSet<>(uids(local)).equals(expected);
        }));
    }

    private static <T extends Fragment> T child(HomeFragment home, Class<T> type) {
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static SmartRefreshLayout refreshLayout(Fragment f) {
        return f.getView().findViewById(R.id.refreshLayout);
    }

    /** The users the fragment's list shows, in order. */
    private static List<String> uids(Fragment f) {
        List<String> uids = new ArrayList<>();
        if (f.getView() == null) {
            return uids;
        }
        RecyclerView list = f.getView().findViewById(R.id.rv_user_list);
        for (Object o : ((UserMultiItemAdapter) list.getAdapter()).getData()) {
            RecyclerViewMultiItemEntity<?> item = (RecyclerViewMultiItemEntity<?>) o;
            if (item.getItemType() == UserMultiItemAdapter.ITEM_TYPE_NORMAL) {
                uids.add(((UserItemBean) item.getData()).getUid());
            }
        }
        return uids;
    }
}
