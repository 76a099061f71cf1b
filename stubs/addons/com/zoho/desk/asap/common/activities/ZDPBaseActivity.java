// Stand-in for the help desk portal's screen renderer (not part of this build): shows the screen asked for.
package com.zoho.desk.asap.common.activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;
import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.ZDPortalKBAPI;
import com.zoho.desk.asap.api.response.KBArticle;
import com.zoho.desk.asap.common.databinders.ZDPortalWebViewBinder;
import com.zoho.desk.asap.common.utils.TextToSpeechImpl;
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnDetailUIHandler;
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.rennero.sellquick.R;

/**
 * The portal's screen host. Stand-in: the portal's own screen renderer is not part of this build, so it
 * shows which screen was asked for (module and the id, permalink, type or status it was opened with). A KB article
 * (a permalink that is not a category's) is shown in a web view with read-aloud and in-article search.
 */
public class ZDPBaseActivity extends Activity implements ZPlatformOnDetailUIHandler {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StringBuilder text = new StringBuilder(getString(R.string.DeskPortal_screen_title));
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            for (String key : new String[]{"onLangChanged", "kbPermaLink", "communityTopicId", "topicType", "ticketStatus", "ticketId", "moduleTitle"}) {
                if (extras.get(key) != null) {
                    text.append('\n').append(key).append(": ").append(extras.get(key));
                }
            }
        }
        TextView view = new TextView(this);
        view.setId(R.id.zdp_screen_text);
        view.setText(text);
        String permaLink = getIntent().getStringExtra("kbPermaLink");
        if (permaLink != null && "Solutions".equals(getIntent().getStringExtra("onLangChanged")) && !getIntent().getBooleanExtra("isCategory", false)) {
            LinearLayout root = new LinearLayout(this);
            root.setOrientation(LinearLayout.VERTICAL);
            root.addView(view);
            setContentView(root);
            HashMap<String, String> params = new HashMap<>();
            params.put("permalink", permaLink);
            ZDPortalKBAPI.getArticleDetailsWithPermalink(new ZDPortalCallback.ArticleDetailsCallback() {
                @Override
                public void onArticleDetailsDownloaded(KBArticle article) {
                    showArticle(root, article);
                }

                @Override
                public void onException(ZDPortalException exception) {
                    showToast(getString(R.string.DeskPortal_Errormsg_server_error_general));
                }
            }, params);
        } else {
            setContentView(view);
        }
    }

    // The article screen: its views carry their keys as tags, and taps and typed text go to read-aloud/search.
    public TextToSpeechImpl textToSpeech;
    private final ArrayList<ZPlatformViewData> items = new ArrayList<>();

    private void showArticle(LinearLayout root, KBArticle article) {
        ((TextView) root.getChildAt(0)).setText(article.title);
        textToSpeech = new TextToSpeechImpl(this);
        LinearLayout buttons = add(root, new LinearLayout(this), TextToSpeechImpl.KEY_BUTTONS, null);
        add(buttons, new Button(this), TextToSpeechImpl.KEY_LISTEN, TextToSpeechImpl.KEY_LISTEN).setText(R.string.DeskPortal_listen);
        add(buttons, new ImageButton(this), TextToSpeechImpl.KEY_PLAY_ICON, TextToSpeechImpl.KEY_PLAY);
        add(buttons, new Button(this), TextToSpeechImpl.KEY_SPEECH_RATE, TextToSpeechImpl.KEY_SPEECH_RATE);
        add(buttons, new Button(this), "inArticleSearchButton", TextToSpeechImpl.KEY_SEARCH_OPEN).setText(R.string.DeskPortal_search_in_article);
        LinearLayout bar = add(root, new LinearLayout(this), TextToSpeechImpl.KEY_SEARCH_BAR, null);
        bar.setVisibility(View.GONE);
        EditText search = add(bar, new EditText(this), TextToSpeechImpl.KEY_SEARCH, null);
        add(bar, new TextView(this), TextToSpeechImpl.KEY_COUNT, null);
        add(bar, new Button(this), "previousButton", TextToSpeechImpl.KEY_PREVIOUS).setText(R.string.DeskPortal_previous);
        add(bar, new Button(this), "nextButton", TextToSpeechImpl.KEY_NEXT).setText(R.string.DeskPortal_next);
        add(bar, new Button(this), "closeButton", TextToSpeechImpl.KEY_SEARCH_CLOSE).setText(R.string.DeskPortal_close);
        ScrollView scroll = add(root, new ScrollView(this), TextToSpeechImpl.KEY_SCROLL, null);
        WebView web = add(scroll, new WebView(this), TextToSpeechImpl.KEY_WEB_VIEW, null);
        search.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            public void onTextChanged(CharSequence s, int start, int before, int count) { }
            public void afterTextChanged(Editable s) {
                if (!s.toString().equals(textToSpeech.getInArticleSearchedText())) {
                    textToSpeech.onTextChange(ZDPBaseActivity.this, s.toString());
                }
            }
        });
        textToSpeech.setTextToSpeechIsAvailableForDetail(true);
        textToSpeech.setInitialTagRemovedHtmlContent(article.answer);
        textToSpeech.setArticleWebViewBinder(new ZDPortalWebViewBinder(web, article.answer == null ? "" : article.answer));
        textToSpeech.init(this, article.title == null ? "" : article.title);
        textToSpeech.bindTextToSpeechItems(this, items);
        textToSpeech.textToSpeechInitialStage(this);
        textToSpeech.onWebContentLoaded(this);
    }

    private <V extends View> V add(ViewGroup parent, V view, String key, String actionKey) {
        view.setTag(key);
        parent.addView(view);
        items.add(new ZPlatformViewData(key));
        if (actionKey != null) {
            view.setOnClickListener(v -> textToSpeech.onAction(actionKey, this));
        }
        return view;
    }

    @Override
    public void scrollTo(int x, int y, boolean smooth, String viewKey) {
        View view = getWindow().getDecorView().findViewWithTag(viewKey);
        if (view instanceof ScrollView && smooth) {
            ((ScrollView) view).smoothScrollTo(x, y);
        } else if (view != null) {
            view.scrollTo(x, y);
        }
    }

    /** Shows the view's data: a Boolean shows or hides it, other data is its text; then its image and label. */
    @Override
    public void updateSegmentItemUI(ZPlatformUIProtoConstants.ZPSegmentType segmentType, ZPlatformViewData viewData) {
        if (viewData.getData() instanceof List) {
            for (Object each : (List<?>) viewData.getData()) {
                updateSegmentItemUI(segmentType, (ZPlatformViewData) each);
            }
            return;
        }
        View view = getWindow().getDecorView().findViewWithTag(viewData.getKey());
        if (view == null) {
            return;
        }
        Object data = viewData.getData();
        if (data instanceof Boolean) {
            view.setVisibility((Boolean) data ? View.VISIBLE : View.GONE);
        } else if (view instanceof TextView && data != null && !data.toString().contentEquals(((TextView) view).getText())) {
            ((TextView) view).setText(data.toString());
        }
        if (view instanceof ImageView && viewData.getImage() != null) {
            ((ImageView) view).setImageDrawable(viewData.getImage());
        }
        if (viewData.getAccessibilityText() != null) {
            view.setContentDescription(viewData.getAccessibilityText());
        }
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (textToSpeech != null) {
            textToSpeech.resumePause(this, false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (textToSpeech != null) {
            textToSpeech.resumePause(this, true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (textToSpeech != null && textToSpeech.getTtsUtil() != null) {
            textToSpeech.getTtsUtil().stopAndRelease();
        }
    }
}
