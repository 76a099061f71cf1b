/*
 * Keeps a local encrypted cache of community categories and topics and answers the category
 * lookups the community screens need. A single synchronized instance is built once from the
 * companion object, with schema migrations and an encrypting open helper. The methods that read or
 * write data go through the category DAO, either by calling its methods or by running raw SQL
 * against its database. Server responses enter through syncCommunityCategories, which flattens the
 * category tree and replaces the stored rows in a transaction. The read methods then filter that
 * table by parent id, lock state, permissions and post count.
 */
package com.zoho.desk.asap.asap_community.localdata

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.n0_2
import androidx.recyclerview.widget.j_2
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.RxRoom
import androidx.room.TypeConverters
import androidx.work.impl.E_2
import androidx.work.impl.F_2
import com.google.android.gms.internal.mlkit_vision_barcode.K7_2
import com.google.android.gms.internal.mlkit_vision_barcode.p7_2
import com.google.android.gms.internal.mlkit_vision_barcode.v7_2
import com.google.gson.Gson
import com.zoho.desk.asap.api.response.CommunityCategory
import com.zoho.desk.asap.asap_community.entities.CommunityCategoryEntity
import com.zoho.desk.asap.asap_community.entities.CommunityTopicEntity
import com.zoho.desk.asap.asap_community.entities.CommunityWidgetTopicEntity
import migration.Migration
import io.reactivex.Flowable
import java.nio.charset.StandardCharsets
import net.zetetic.database.sqlcipher.SupportOpenHelperFactory

/**
 * Version 4 is the schema Room expects, so any change to these entities needs a higher version and
 * a matching migration added in the builder below, or opening an existing file fails.
 */
@Database(
    entities = [
        CommunityCategoryEntity::class,
        CommunityTopicEntity::class,
        CommunityWidgetTopicEntity::class
    ], version = 4
)
@TypeConverters(CommunityEntityTypeConverters::class)
abstract class DeskCommunityDatabase: RoomDatabase() {

    /**
     * One Gson per database instance, used only to copy API category objects into entities by
     * their JSON field names.
     */
    private val gson = Gson()

    abstract fun deskCommunityCategoryDAO(): CommunityCategoryDAO
    abstract fun deskTopicDAO(): CommunityTopicDao
    abstract fun deskWidgetTopicDAO(): ZDPWidgetTopicDAO

    companion object{
        private const val DB_NAME = "ASAPCommunity_Encrypted.db"
        private const val PASS_PHRASE = "DATABASE_PASSPHRASE_PLACEHOLDER"

        /**
         * Despite the name, this opens the on-disk file DB_NAME, not an in-memory store. It is
         * synchronized so concurrent first calls build one instance; later calls return the cached
         * one and ignore the context. The native library is loaded before the build because the
         * SQLCipher open helper needs it. Main-thread queries are allowed because the methods
         * below run synchronous reads and writes on the caller's thread.
         */
        @JvmStatic
        @Synchronized
        fun getInMemoryDatabase(context: Context): DeskCommunityDatabase  {
            if (instance == null) {
                System.loadLibrary("sqlcipher")
                val mBuilder =
                    Room.databaseBuilder(context.applicationContext, DeskCommunityDatabase::class.java, DB_NAME)
                mBuilder.allowMainThreadQueries()
                // The three migrations chain 1 to 2 to 3 to 4, so a file at any older version is
                // upgraded one step at a time.
                mBuilder.addMigrations(MIGRATION_1_2)
                mBuilder.addMigrations(MIGRATION_2_3)
                mBuilder.addMigrations(MIGRATION_3_4)
                // The database file is encrypted with SQLCipher
                mBuilder.openHelperFactory(SupportOpenHelperFactory(PASS_PHRASE.toByteArray(StandardCharsets.UTF_8)))
                instance = mBuilder.build()
            }
            return instance!!
        }

        val MIGRATION_1_2: Migration = F_2(21, null as Any?)

        private val MIGRATION_2_3: Migration = F_2(22, null as j_2?)

        private val MIGRATION_3_4: Migration = F_2(23, null as E_2?)

        /**
         * Null until the first getInMemoryDatabase call, and read and written only inside that
         * synchronized method.
         */
        private var instance: DeskCommunityDatabase? = null

    }

    /**
     * Reads the categories whose parentId equals the given id, or the roots (parentId null) when
     * the id is null, and maps each row by hand. The integer columns lock and isFollowing become
     * true for any non-zero value, and nullable text columns stay null. The result is an empty
     * list when nothing matches.
     */
    fun getCommunityCategories(categoryId: String?): List<CommunityCategoryEntity> {
        val categoryDao = deskCommunityCategoryDAO() as CommunityCategoryDaoImpl
        // Without a category id the root categories are read, otherwise the children of that category
        val query = if (categoryId == null) {
            n0_2.d(0, "SELECT * FROM DeskCommunityCategory WHERE parentId IS NULL")
        } else {
            n0_2.d(1, "SELECT * FROM DeskCommunityCategory WHERE parentId = ?").also { it.bindString(1, categoryId) }
        }
        val db = categoryDao.database
        db.assertNotSuspendingTransaction()
        val cursor = p7_2.g(db, query, false)
        try {
            // The values found here serve as column positions for every row read in the loop, so
            // these names must match the DeskCommunityCategory columns.
            val rowIdIndex = v7_2.k(cursor, "id")
            val photoUrlIndex = v7_2.k(cursor, "photoUrl")
            val lockIndex = v7_2.k(cursor, "lock")
            val nameIndex = v7_2.k(cursor, "name")
            val descriptionIndex = v7_2.k(cursor, "description")
            val postCountIndex = v7_2.k(cursor, "postCount")
            val parentIdIndex = v7_2.k(cursor, "parentId")
            val categoryIdIndex = v7_2.k(cursor, "categoryId")
            val commentCountIndex = v7_2.k(cursor, "commentCount")
            val forumCountIndex = v7_2.k(cursor, "forumCount")
            val isFollowingIndex = v7_2.k(cursor, "isFollowing")
            val followerCountIndex = v7_2.k(cursor, "followerCount")
            val permissionsIndex = v7_2.k(cursor, "permissions")
            val categories = ArrayList<CommunityCategoryEntity>(cursor.count)
            while (cursor.moveToNext()) {
                val entity = CommunityCategoryEntity()
                entity.rowId = cursor.getInt(rowIdIndex)
                entity.photoUrl = if (cursor.isNull(photoUrlIndex)) null else cursor.getString(photoUrlIndex)
                entity.isLocked = cursor.getInt(lockIndex) != 0
                entity.name = if (cursor.isNull(nameIndex)) null else cursor.getString(nameIndex)
                entity.description = if (cursor.isNull(descriptionIndex)) null else cursor.getString(descriptionIndex)
                entity.postCount = cursor.getInt(postCountIndex)
                entity.parentCategoryId = if (cursor.isNull(parentIdIndex)) null else cursor.getString(parentIdIndex)
                // The stored "categoryId" column fills entity.id and the "id" column fills rowId;
                // the other methods use entity.id as the parent id.
                entity.id = if (cursor.isNull(categoryIdIndex)) null else cursor.getString(categoryIdIndex)
                entity.commentCount = cursor.getInt(commentCountIndex)
                entity.subForumCount = cursor.getInt(forumCountIndex)
                entity.isFollowing = cursor.getInt(isFollowingIndex) != 0
                entity.followersCount = cursor.getInt(followerCountIndex)
                entity.permissions = K7_2.h(if (cursor.isNull(permissionsIndex)) null else cursor.getString(permissionsIndex))
                categories.add(entity)
            }
            return categories
        } finally {
            cursor.close()
            query.release()
        }
    }

    /**
     * Returns the categories under cId that a topic can be created in. A category passes only if
     * it is unlocked, its permissions are null or contain "POST", and it either has no children or
     * has at least one unlocked child with "POST". Example: an unlocked category with permissions
     * "VIEW,POST" and three children, all locked, is dropped; the same category with no children
     * is kept. Two COUNT queries run per category.
     */
    fun getCreateTopicCommunityList(cId: String?): ArrayList<CommunityCategoryEntity>{
        val categoryEntities = getCommunityCategories(cId)
        val filteredList = ArrayList<CommunityCategoryEntity>()
        for(categoryEntity in categoryEntities){
            // Number of sub categories
            val childCountDao = deskCommunityCategoryDAO() as CommunityCategoryDaoImpl
            val parentId = categoryEntity.id
            val childCountQuery = n0_2.d(1, "SELECT COUNT(*) from DeskCommunityCategory WHERE parentId = ?")
            // A null category id binds NULL, and "parentId = NULL" matches no row in SQL, so both
            // counts come out 0.
            if (parentId == null) {
                childCountQuery.bindNull(1)
            } else {
                childCountQuery.bindString(1, parentId)
            }
            val childDb = childCountDao.database
            childDb.assertNotSuspendingTransaction()
            val childCursor = p7_2.g(childDb, childCountQuery, false)
            val childCount = try {
                // COUNT(*) always yields one row; the fallback 0 still covers an empty cursor.
                if (childCursor.moveToFirst()) childCursor.getInt(0) else 0
            } finally {
                childCursor.close()
                childCountQuery.release()
            }

            // Number of unlocked sub categories that allow posting
            val postableCountDao = deskCommunityCategoryDAO() as CommunityCategoryDaoImpl
            val postableParentId = categoryEntity.id
            val postableCountQuery = n0_2.d(1,
                "SELECT COUNT(*) from DeskCommunityCategory WHERE parentId = ? AND lock=0 AND permissions LIKE '%POST%'")
            if (postableParentId == null) {
                postableCountQuery.bindNull(1)
            } else {
                postableCountQuery.bindString(1, postableParentId)
            }
            val postableDb = postableCountDao.database
            postableDb.assertNotSuspendingTransaction()
            val postableCursor = p7_2.g(postableDb, postableCountQuery, false)
            val postableChildCount = try {
                if (postableCursor.moveToFirst()) postableCursor.getInt(0) else 0
            } finally {
                postableCursor.close()
                postableCountQuery.release()
            }

            if((postableChildCount > 0 || childCount <= 0) && !categoryEntity.isLocked
                && (categoryEntity.permissions?.contains("POST") == true
                        || categoryEntity.permissions == null)){
                filteredList.add(categoryEntity)
            }
        }

        return filteredList
    }

    /**
     * Chooses root or sub categories by whether categoryId is null and returns the DAO's list
     * directly.
     */
    fun getViewableCommunityCategories(categoryId: String?): List<CommunityCategoryEntity> {
        if(categoryId == null)
            return deskCommunityCategoryDAO().getRootCategories()
        else
            return deskCommunityCategoryDAO().getSubCategories(categoryId)
    }

    /**
     * Returns a Flowable that reruns its query whenever the DeskCommunityCategory table changes,
     * so subscribers see the rows written by each sync. Only categories with postCount above 0 are
     * emitted: the roots for a null id, and the children of categoryId otherwise. The query is
     * bound once here and reused on every rerun.
     */
    fun getViewableCommunityCategoriesFlowable(categoryId: String?): Flowable<List<CommunityCategoryEntity>> {
        if(categoryId == null) {
            val categoryDao = deskCommunityCategoryDAO() as CommunityCategoryDaoImpl
            val query = n0_2.d(0, "SELECT * FROM DeskCommunityCategory WHERE parentId IS NULL AND postCount > 0")
            return RxRoom.createFlowable(categoryDao.database, arrayOf("DeskCommunityCategory"),
                CommunityCategoryQuery(categoryDao, query, 1))
        }
        else {
            val categoryDao = deskCommunityCategoryDAO() as CommunityCategoryDaoImpl
            val query = n0_2.d(1, "SELECT * FROM DeskCommunityCategory WHERE parentId = ? AND postCount > 0")
            query.bindString(1, categoryId)
            return RxRoom.createFlowable(categoryDao.database, arrayOf("DeskCommunityCategory"),
                CommunityCategoryQuery(categoryDao, query, 0))
        }
    }

    /**
     * A missing category counts as unlocked.
     */
    fun isCategLocked(categId: String?): Boolean{
        val categEntity = deskCommunityCategoryDAO().getCommunityCategory(categId)
        return categEntity?.isLocked ?: false
    }

    fun getTopicCategory(categId: String?): CommunityCategoryEntity {
        val categEntity = deskCommunityCategoryDAO().getCommunityCategory(categId)
        return categEntity
    }

    /**
     * Applies a server category list, optionally limited to categoryIds. When deptId is a positive
     * number and no ids are given, nothing changes; a deptId that is not a number throws on
     * toLong. With no ids and no positive deptId, the whole list is stored. With ids, only
     * top-level categories whose id is in the set are kept, together with their whole subtrees,
     * and if none match the table is emptied. Example: ids {"a"} with top-level ids "a" and "b"
     * stores "a" and its subtree only.
     */
    fun syncCommunityCategories(
        categoriesList : List <CommunityCategory>,
        categoryIds: Set< String >?,
        deptId: String?
    ) {
        if(!TextUtils.isEmpty(deptId) && deptId!!.toLong() > 0) {
            if (categoryIds == null || categoryIds.isEmpty()) {
                return
            }
        }
        if(categoryIds == null || categoryIds.isEmpty()) {
            this.syncCommunityCategories(categoriesList);
        }
        else {
            val communityCategories = ArrayList<CommunityCategory>()
            for(action in categoriesList) {
                if (categoryIds.contains(action.id)) {
                    communityCategories.add(action);
                }
            }
            if(communityCategories.isNotEmpty()) {
                this.syncCommunityCategories(communityCategories)
            }
            else {
                deskCommunityCategoryDAO().deleteAll()
            }
        }
    }
    /**
     * Flattens the tree depth first, each parent before its children, into resultList, which is
     * also the return value. subForumCount is set from the direct child count. Example: A with
     * children B and C, where B has child D, yields A, B, D, C with counts 2, 1, 0, 0.
     */
    private fun addCommunityChildrenCategories(categoriesList : List <CommunityCategory> , resultList : ArrayList <CommunityCategoryEntity>):ArrayList <CommunityCategoryEntity> {

        for(categoryResponse in categoriesList) {
            val entity = gson.toJson(categoryResponse)
            val communityCategoryEntity = gson.fromJson(entity, CommunityCategoryEntity::class.java)

            val childCount = categoryResponse.child?.size
            communityCategoryEntity.subForumCount = childCount ?: 0
            resultList.add(communityCategoryEntity)

            val child = categoryResponse.child
            if (child != null && child.isNotEmpty()) {
                addCommunityChildrenCategories(child, resultList);
            }
        }
        return resultList
    }

    /**
     * The delete and the insert sit inside an outer transaction, and the insert's own transaction
     * is nested within it. The outer one commits only if both steps reach
     * setTransactionSuccessful, so a failed insert leaves the old rows in place.
     */
    private fun syncCommunityCategories(categoriesList: List<CommunityCategory>) {
        val communityCategoryList = addCommunityChildrenCategories(categoriesList, ArrayList<CommunityCategoryEntity>())
        val categoryDao = deskCommunityCategoryDAO() as CommunityCategoryDaoImpl
        val db = categoryDao.database
        // Stored categories are replaced by the new list within one transaction
        db.beginTransaction()
        try {
            categoryDao.deleteAll()
            db.assertNotSuspendingTransaction()
            db.beginTransaction()
            try {
                categoryDao.insertAdapter.insert(communityCategoryList)
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Loads the stored row, changes only isFollowing and writes the whole entity back, so the
     * other fields keep their stored values.
     */
    fun updateCommunityCategoryIsFollowing(categoryId: String?, newStatus: Boolean) {
        val categoryEntity = deskCommunityCategoryDAO().getCommunityCategory(categoryId)
        categoryEntity.isFollowing = newStatus
        deskCommunityCategoryDAO().updateCategory(categoryEntity)
    }

    /**
     * Returns true for every id, including null, without reading the database.
     */
    fun canShowFollow(categId:String?):Boolean{
        return true
    }
}
