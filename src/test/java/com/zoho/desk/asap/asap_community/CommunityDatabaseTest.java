/*
 * Exercises the community cache kept in an in-memory DeskCommunityDatabase. setUp parses TREE with
 * Gson into CommunityCategory objects and syncs them, and the tests then query categories by
 * parent id (null for the roots), filter them for viewing and for creating topics, re-sync with a
 * set of allowed top categories, and write and read topics through TopicDaoImpl. The list
 * assertions depend on the order in which the database returns rows.
 */
package com.zoho.desk.asap.asap_community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.zoho.desk.asap.api.response.CommunityCategory;
import com.zoho.desk.asap.asap_community.entities.CommunityCategoryEntity;
import com.zoho.desk.asap.asap_community.entities.TopicEntity;
import com.zoho.desk.asap.asap_community.localdata.DeskCommunityDatabase;
import com.zoho.desk.asap.asap_community.localdata.TopicDaoImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.subscribers.TestSubscriber;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The community cache (SQLCipher's library load is Robolectric's no-op in the instrumented package). */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.zoho.desk.asap.asap_community.localdata")
public class CommunityDatabaseTest {
    // A (posts 5) > B (locked), C (POST allowed) ; B > D ; E: a leaf open to posting (null permissions) ; F: read-only leaf
    private static final String TREE = "[{id:'A',name:'Forum',postCount:5,permissions:['POST'],child:["
            + "{id:'B',parentCategoryId:'A',postCount:2,isLocked:true,permissions:['POST'],"
            + "child:[{id:'D',parentCategoryId:'B',postCount:1,permissions:['POST']}]},"
            + "{id:'C',parentCategoryId:'A',postCount:0,permissions:['POST']}]},"
            + "{id:'E',postCount:3},{id:'F',postCount:1,permissions:['VIEW']}]";

    /**
     * A new in-memory database is built before each test, so every test starts from the same tree
     * and from empty topic tables.
     */
    private DeskCommunityDatabase db;

    @Before
    public void setUp() {
        db = DeskCommunityDatabase.getInMemoryDatabase(RuntimeEnvironment.getApplication());
        // Passing null for the allowed set keeps all of the roots;
        // syncKeepsOnlyTheGivenTopCategories shows what happens when a set is given.
        db.syncCommunityCategories(tree(), null, null);
    }

    private static List<CommunityCategory> tree() {
        // fromJson reads leniently, which is why TREE's single quotes and unquoted names parse;
        // the anonymous TypeToken keeps the List<CommunityCategory> element type.
        return new Gson().fromJson(TREE, new TypeToken<List<CommunityCategory>>() { }.getType());
    }

    private static List<String> ids(List<CommunityCategoryEntity> categories) {
        List<String> ids = new ArrayList<>();
        for (CommunityCategoryEntity c : categories) {
            ids.add(c.getId());
        }
        return ids;
    }

    @Test
    public void categoriesAreCachedAsATreeAndPostCountsRiseToTheRoot() {
        // A, E and F all have a post count above zero, so all three roots are viewable.
        assertEquals(Arrays.asList("A", "E", "F"), ids(db.getViewableCommunityCategories(null)));
        assertEquals(Arrays.asList("B", "C"), ids(db.getCommunityCategories("A")));
        assertEquals(Arrays.asList("B"), ids(db.getViewableCommunityCategories("A"))); // C has no posts
        // A's sub-forum count of 2 is its two children, B and C.
        assertEquals(2, db.getTopicCategory("A").getSubForumCount());
        assertTrue(db.isCategLocked("B"));
        assertEquals(Arrays.asList("POST"), db.getTopicCategory("D").getPermissions());

        // The subscription is opened before the writes, so its first value is the list as it was
        // before the writes, and awaitCount then waits up to 5000 ms, checking every 10 ms, for a
        // second value.
        TestSubscriber<List<CommunityCategoryEntity>> roots = db.getViewableCommunityCategoriesFlowable(null).test();
        // Raising D's count by one also raises each ancestor: D goes from 1 to 2, B from 2 to 3,
        // and A from 5 to 6.
        db.deskCommunityCategoryDAO().updatePostCount("D", true);
        assertEquals(2, db.getTopicCategory("D").getPostCount());
        assertEquals(3, db.getTopicCategory("B").getPostCount());
        assertEquals(6, db.getTopicCategory("A").getPostCount());
        db.updateCommunityCategoryIsFollowing("E", true);
        assertTrue(db.getTopicCategory("E").isFollowing());
        roots.awaitCount(2, io.reactivex.observers.BaseTestConsumer.TestWaitStrategy.SLEEP_10MS, 5000);
        assertEquals(Arrays.asList("A", "E", "F"), ids(roots.values().get(0)));
        roots.dispose();
    }

    @Test
    public void createTopicListKeepsUnlockedPostableCategoriesWithAPostableChildOrNone() {
        // A: its children B (locked) and C (open) -> kept through C; E: leaf, null permissions; F: no POST
        assertEquals(Arrays.asList("A", "E"), ids(db.getCreateTopicCommunityList(null)));
        // Under A only C qualifies, because B is locked.
        assertEquals(Arrays.asList("C"), ids(db.getCreateTopicCommunityList("A")));
        assertEquals(Arrays.asList("D"), ids(db.getCreateTopicCommunityList("B"))); // an open leaf under a locked parent
    }

    @Test
    public void syncKeepsOnlyTheGivenTopCategories() {
        // With the set {"E"} and department "0", only root E is kept.
        db.syncCommunityCategories(tree(), new HashSet<>(Arrays.asList("E")), "0");
        assertEquals(Arrays.asList("E"), ids(db.getCommunityCategories(null)));
        db.syncCommunityCategories(tree(), null, "7"); // a department with no category ids leaves the cache
        assertEquals(Arrays.asList("E"), ids(db.getCommunityCategories(null)));
        db.syncCommunityCategories(tree(), new HashSet<>(Arrays.asList("X")), null); // none match: cleared
        assertTrue(db.getCommunityCategories(null).isEmpty());
    }

    /**
     * Every topic goes into category A; the times are ISO dates stored as strings, so comparing
     * the strings gives the same order as the dates.
     */
    private static TopicEntity topic(String id, String type, String label, String comments, String time) {
        TopicEntity t = new TopicEntity();
        t.setId(id);
        t.setCategoryId("A");
        t.setType(type);
        t.setLabel(label);
        t.setCommentCount(comments);
        t.setLatestCommentTime(time);
        return t;
    }

    @Test
    public void topicsAreFilteredByTypeAndLabelAndDeletedByFilter() {
        TopicDaoImpl topics = (TopicDaoImpl) db.deskTopicDAO();
        // Deleting with a null type and label clears every topic in A before the four inserts.
        topics.deleteTopics("A", null, null);
        TopicEntity first = topic("t1", "IDEA", "NEW", "0", "2024-01-01");
        JsonObject creator = new JsonObject();
        creator.addProperty("name", "Asha");
        first.setCreator(creator);
        first.setTag(Arrays.asList("pos", "printer"));
        topics.insert(first);
        topics.insert(topic("t2", "IDEA", "HOT", "4", "2024-03-01"));
        topics.insert(topic("t3", "QUESTION", "NEW", "1", "2024-02-01"));
        topics.insert(topic("t4", "it's", null, "2", "2024-02-02"));

        // Only t1 and t2 have type IDEA; t2 has the later latest comment time and comes first.
        assertEquals(Arrays.asList("t2", "t1"), topicIds(topics.getTopics("A", "IDEA", null)));
        // The label "new" matches the NEW topics t3 and t1, so case is ignored, and t3 (February)
        // comes before t1 (January).
        assertEquals(Arrays.asList("t3", "t1"), topicIds(topics.getTopics("A", null, "new")));
        assertEquals(2, topics.getTopics("A", "IDEA", "mostvoted").size()); // the label is dropped
        // t1 is the only topic with a comment count of "0" and is returned even though its label
        // is NEW, so HOT does not narrow this type.
        assertEquals(Arrays.asList("t1"), topicIds(topics.getTopics("A", "UNREPLIEDPOSTS", "HOT")));
        // A type containing an apostrophe still matches t4 alone.
        assertEquals(Arrays.asList("t4"), topicIds(topics.getTopics("A", "it's", null)));

        // The creator JsonObject and the tag list both come back intact after being stored and
        // read.
        TopicEntity read = topics.getTopic("t1");
        assertEquals("Asha", read.getCreator().get("name").getAsString());
        assertEquals(Arrays.asList("pos", "printer"), read.getTag());
        assertNull(topics.getTopic("none"));

        // Only t1 is both IDEA and NEW; the rest stay ordered by latest comment time, newest
        // first: t2 (March), t4 (2 February), t3 (1 February).
        topics.deleteTopics("A", "IDEA", "NEW");
        assertEquals(Arrays.asList("t2", "t4", "t3"), topicIds(topics.getTopics("A", null, null)));
    }

    /**
     * Takes List<?> and casts each element to TopicEntity to read its id.
     */
    private static List<String> topicIds(List<?> topics) {
        List<String> ids = new ArrayList<>();
        for (Object t : topics) {
            ids.add(((TopicEntity) t).getId());
        }
        return ids;
    }
}
