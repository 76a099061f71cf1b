package diffutils;

import com.zoho.desk.asap.api.response.KBArticle;
import com.zoho.desk.asap.common.databinders.RelatedArticlesBaseBinder;
import com.zoho.desk.platform.binder.core.ZPlatformDiffUtil;

import java.util.Objects;

/** Compares a binder's old list item i with its current item j: the same article by id, the same content by title and summary. */
public final class TicketListDiffUtil implements ZPlatformDiffUtil {
    private final RelatedArticlesBaseBinder binder;

    public TicketListDiffUtil(RelatedArticlesBaseBinder binder) {
        this.binder = binder;
    }

    @Override
    public boolean isItemSame(int i, int j) {
        return Objects.equals(binder.getOldListData().get(i).id, binder.getCurrentListData().get(j).id);
    }

    @Override
    public boolean isContentSame(int i, int j) {
        KBArticle old = binder.getOldListData().get(i);
        KBArticle current = binder.getCurrentListData().get(j);
        return Objects.equals(old.title, current.title) && Objects.equals(old.summary, current.summary);
    }
}
