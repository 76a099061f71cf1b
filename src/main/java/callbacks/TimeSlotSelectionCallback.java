package callbacks;

import com.zoho.livechat.android.modules.messages.domain.entities.Message;

/** Hears the slot picked in a time-slot widget: the text to show, the card's type and the JSON to send. */
public interface TimeSlotSelectionCallback {
    void onTimeSlotSelected(String displayText, Message.Type type, String json);
}
