/*
 * Robolectric tests of LitePal storage on a Note model. Each setUp wipes the table and batch-saves
 * five rows across two users, with scores 10 to 50. Each test then checks parameterised queries,
 * counts, paging, or save, update and delete against those known rows.
 */
package com.cg.baseproject.litepay;

import android.app.Application;

import com.cg.baseproject.litepay.crud.LitePalSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * 本地 SQLite 存储：条件以 ? 传值的查询、计数、分页、排序、批量保存、按条件删除、保存与更新
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LitePalStoreTest {

    public static class Note extends LitePalSupport {
        public long id;
        public String uid;
        public String title;
        public int score;
        public boolean isChange;
        public List<String> tags;
    }

    /**
     * Holds single and double quotes, a parenthesis, a semicolon and a comment marker; the tests
     * expect it to be stored and matched exactly as a bound value.
     */
    private static final String QUOTED = "O'Brien \"二号\" '); DROP TABLE Note; --";

    private static Note note(String uid, String title, int score, boolean isChange) {
        Note note = new Note();
        note.uid = uid;
        note.title = title;
        note.score = score;
        note.isChange = isChange;
        // The list field also holds the title, so the quoted text is checked inside a stored list
        // too.
        note.tags = Arrays.asList("a", title);
        return note;
    }

    @Before
    public void setUp() {
        LitePal.initialize(RuntimeEnvironment.getApplication());
        // Clearing first makes every test start from the same five rows.
        LitePal.deleteAll(Note.class);
        List<Note> notes = new ArrayList<>();
        notes.add(note("u1", "一", 10, true));
        notes.add(note("u1", QUOTED, 30, false));
        notes.add(note("u1", "三", 20, true));
        notes.add(note("u2", "四", 40, false));
        notes.add(note("u2", "五", 50, true));
        assertTrue(LitePal.saveAll(notes));
        assertTrue(notes.get(4).id > 0);
    }

    @Test
    public void queriesTakeValuesAsParameters() {
        List<Note> found = LitePal.where("uid = ? and title = ?", "u1", QUOTED).find(Note.class);
        assertEquals(1, found.size());
        assertEquals(QUOTED, found.get(0).title);
        assertEquals(Arrays.asList("a", QUOTED), found.get(0).tags);
        assertTrue(found.get(0).id > 0);

        // 数字与 boolean 列也以字符串传值
        assertEquals(2, LitePal.where("uid = ? and isChange = ?", "u1", "1").count(Note.class));
        // The text 5 is compared as a number: among rows with isChange false, scores 30 and 40
        // both pass, giving 2.
        assertEquals(2, LitePal.where("score > ? and isChange = ?", "5", "0").count(Note.class));
        assertEquals(5, LitePal.count(Note.class));
        assertEquals(5, LitePal.findAll(Note.class).size());
        assertEquals(2, LitePal.where("uid = ?", "u2").select("id").find(Note.class).size());
    }

    @Test
    public void orderOffsetAndLimitPage() {
        // The u1 scores in descending order are 30, 20, 10; skipping one and taking one gives the
        // score-20 row.
        List<Note> page = LitePal.where("uid = ?", "u1").order("score desc").offset(1).limit(1).find(Note.class);
        assertEquals(1, page.size());
        assertEquals("三", page.get(0).title);
        // Offset 3 of 5 rows leaves 2, despite the limit of 10.
        assertEquals(2, LitePal.offset(3).limit(10).find(Note.class).size());
    }

    @Test
    public void saveUpdateAndConditionalDelete() {
        Note note = note("u3", "新", 1, false);
        assertTrue(note.save());
        note.title = QUOTED;
        note.isChange = true;
        assertEquals(1, note.update(note.id));
        // Saving an already stored object updates it, so the count below is 6, not 7.
        assertTrue(note.save());
        assertEquals(6, LitePal.count(Note.class));
        Note stored = LitePal.where("id = ?", "" + note.id).find(Note.class).get(0);
        assertEquals(QUOTED, stored.title);
        assertTrue(stored.isChange);

        // Of the u1 rows, the quoted one (30) and 三 (20) match, while 一 (10) does not. The u3 row
        // has the quoted title but a different uid.
        assertEquals(2, LitePal.deleteAll(Note.class, "uid = ? and (title = ? or score >= ?)", "u1", QUOTED, "20"));
        assertEquals(4, LitePal.count(Note.class));
        assertEquals(1, LitePal.where("uid = ?", "u1").count(Note.class));
        assertEquals(1, LitePal.where("title = ?", QUOTED).count(Note.class));
        LitePal.deleteAll(Note.class);
        assertEquals(0, LitePal.count(Note.class));
    }
}
