// Local backend replacement: the nickname generator behind /ucenter/account/getNicknames and new accounts.
package localserver;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

/** Builds nicknames as "adjective + 的 + noun", or adjective + noun, from two word lists. */
final class Nicknames {
    private static final String[] ADJECTIVES = {
            "温柔", "安静", "快乐", "勇敢", "可爱", "认真", "慵懒", "倔强", "清醒", "热情",
            "害羞", "淡定", "机灵", "浪漫", "任性", "天真", "微笑", "孤独", "自由", "迷糊",
            "爱笑", "晚睡", "早起", "贪吃", "文艺", "执着", "阳光", "深情", "自在", "好奇"};
    private static final String[] NOUNS = {
            "小鹿", "鲸鱼", "月亮", "星星", "橘子", "柠檬", "海风", "山川", "白云", "晚霞",
            "猫咪", "兔子", "蘑菇", "樱桃", "咖啡", "雨天", "向日葵", "松鼠", "企鹅", "狐狸",
            "少年", "姑娘", "旅人", "诗人", "画家", "飞鸟", "萤火虫", "西瓜", "薄荷", "绿萝"};

    private Nicknames() {
    }

    static String generate(Random random) {
        String adjective = ADJECTIVES[random.nextInt(ADJECTIVES.length)];
        String noun = NOUNS[random.nextInt(NOUNS.length)];
        return random.nextBoolean() ? adjective + "的" + noun : adjective + noun;
    }

    /** count distinct nicknames. */
    static List<String> generate(Random random, int count) {
        Set<String> names = new LinkedHashSet<>();
        while (names.size() < count) {
            names.add(generate(random));
        }
        return new ArrayList<>(names);
    }
}
