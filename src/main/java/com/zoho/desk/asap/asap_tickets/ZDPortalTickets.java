/*
 * Public entry point of the tickets module, with all of its state kept in the shared
 * TicketModuleState singleton. init runs only after the core portal SDK passes its init check, and
 * registers the authentication contract, the clear-data contract and the push-notification handler
 * at most once each, using flags on that singleton. Each show overload builds an Intent for
 * ZDPBaseActivity and passes it to showTicketModule. The "onLangChanged" extra names the screen,
 * and optional extras carry a status, title or ticket id. init must run before show, or show only
 * logs a message.
 */
package com.zoho.desk.asap.asap_tickets;

import android.app.Activity;
import android.content.Intent;

import com.zoho.desk.asap.api.ZohoDeskPortalSDK;
import com.zoho.desk.asap.api.util.ZohoDeskAPIImpl;
import com.zoho.desk.asap.api.util.ZohoDeskPrefUtil;
import com.zoho.desk.asap.asap_community.utils.ClearDataCallback;
import com.zoho.desk.asap.asap_tickets.utils.AuthenticationHandler;
import com.zoho.desk.asap.asap_tickets.utils.PushNotificationHandler;
import com.zoho.desk.asap.asap_tickets.utils.TicketModuleState;
import com.zoho.desk.asap.asap_tickets.utils.ZDPTicketConfiguration;
import com.zoho.desk.asap.asap_tickets.utils.ZDTicketStatus;
import com.zoho.desk.asap.common.ZDPortalConfiguration;
import com.zoho.desk.asap.common.activities.ZDPBaseActivity;
import com.zoho.desk.asap.common.utils.DeskCommonUtil;
import com.zoho.desk.asap.common.utils.ZDPCommonUtil;
import com.zoho.desk.asap.common.utils.ZDPEvents;

public class ZDPortalTickets {
    public static void changeLoadingJson(String filePath) {

        TicketModuleState ticketModuleState = TicketModuleState.getInstance();
        if (!ticketModuleState.initialized) {
            ZohoDeskPortalSDK.Logger.checkAndLogMessage("Zoho Desk Portal Tickets SDK is not yet initDesk.");
        }
        if (ticketModuleState.initialized) {
            // Intentionally left empty.
        }
    }

    /**
     * Nothing happens unless ZohoDeskAPIImpl.checkInit() succeeds, so the module stays
     * uninitialized when the core SDK is not ready.
     */
    public static void init() {
        if (ZohoDeskAPIImpl.checkInit()) {
            ZDPortalConfiguration.init();
            TicketModuleState ticketModuleState = TicketModuleState.getInstance();
            TicketModuleState.getInstance().initialized = true;
            // The flag stops repeated init calls from registering duplicate contracts. When the
            // API instance is null, the flag stays false, so a later init tries again.
            if (!ticketModuleState.contractsRegistered && ZohoDeskAPIImpl.getInstance() != null) {
                ZohoDeskAPIImpl.getInstance().registerAuthenticationContract(new AuthenticationHandler(ticketModuleState));
                ZohoDeskAPIImpl.getInstance().registerClearDataContract(new ClearDataCallback(ticketModuleState, 1));
                ticketModuleState.contractsRegistered = true;
            }
            // This has its own flag, separate from the contracts, so the push handler is added
            // once even if contract registration is still pending.
            if (!ticketModuleState.pushInterfaceRegistered) {
                DeskCommonUtil.getInstance().addPushNotificationInterface(new PushNotificationHandler());
                ticketModuleState.pushInterfaceRegistered = true;
            }
        }
    }

    /**
     * This replaces any earlier configuration on the singleton. It is stored without checks.
     */
    public static void setConfiguration(ZDPTicketConfiguration zdpTicketConfiguration) {
        TicketModuleState.getInstance().ticketConfiguration = zdpTicketConfiguration;
    }

    /**
     * Opens the ticket list with no status filter. The "tickets" key leads showTicketModule to the
     * plain list-launch event.
     */
    public static void show(Activity aActivity) {

        Intent intent = new Intent(aActivity, ZDPBaseActivity.class);
        intent.putExtra("onLangChanged", "tickets");
        showTicketModule(aActivity, intent);
    }

    /**
     * Shared launcher for all show overloads. It starts the activity only when the module is
     * initialized, a user is signed in and My Tickets is available, and then fires one analytics
     * event chosen from the Intent extras.
     */
    private static void showTicketModule(Activity aActivity, Intent intent) {
        TicketModuleState ticketModuleState = TicketModuleState.getInstance();
        if (!ticketModuleState.initialized) {
            ZohoDeskPortalSDK.Logger.checkAndLogMessage("Zoho Desk Portal Tickets SDK is not yet initDesk.");
        }
        if (ticketModuleState.initialized) {
            if (ZohoDeskPrefUtil.getInstance(aActivity.getApplicationContext()).isUserSignedIn() && ZDPCommonUtil.Companion.getInstance(aActivity).isMyTicketsAvailable()) {
                aActivity.startActivity(intent);
                String langKey = intent.getStringExtra("onLangChanged");
                String ticketStatus = intent.getStringExtra("ticketStatus");
                String ticketId = intent.getStringExtra("ticketId");
                // Branch order matters. A "tickets" Intent with a status (for example OPEN from
                // show(activity, status)) reports LAUNCH_WITH_TICKET_STATUS with that name. One
                // without a status falls to the last branch with a null source. A "ticketDetails"
                // Intent with a null id fires no event, even though the activity has already
                // started.
                if ("tickets".equals(langKey) && ticketStatus != null) {
                    DeskCommonUtil.getInstance().checkAndTriggerEvent(ZDPEvents.EventName.TICKETS_LIST_LAUNCH, ZDPEvents.EventScreen.TICKETS_LIST, ZDPEvents.EventSource.LAUNCH_WITH_TICKET_STATUS, ticketStatus);
                } else if ("ticketDetails".equals(langKey) && ticketId != null){
                    DeskCommonUtil.getInstance().checkAndTriggerEvent(ZDPEvents.EventName.TICKETS_DETAIL_LAUNCH, ZDPEvents.EventScreen.TICKET_CONVERSATION,ZDPEvents.EventSource.LAUNCH_WITH_ID,null);
                } else if ("tickets".equals(langKey)) {
                    DeskCommonUtil.getInstance().checkAndTriggerEvent(ZDPEvents.EventName.TICKETS_LIST_LAUNCH, ZDPEvents.EventScreen.TICKETS_LIST,null, null);
                }
            } else {
                // When My Tickets is unavailable, the disabled-module message is logged even if no
                // user is signed in either.
                ZohoDeskPortalSDK.Logger.checkAndLogMessage((!ZDPCommonUtil.Companion.getInstance(aActivity).isMyTicketsAvailable() ? "Tickets module is disabled in ZDPortal Configuration" : "User is not set, yet"));
            }
        }
    }

    public static void show(Activity aActivity, ZDTicketStatus aTicketStatus) {
        Intent intent = new Intent(aActivity, ZDPBaseActivity.class);
        intent.putExtra("onLangChanged", "tickets");
        // Calling name() on a null status throws before any Intent is launched.
        intent.putExtra("ticketStatus", aTicketStatus.name());
        showTicketModule(aActivity, intent);
    }

    public static void show(Activity aActivity,ZDTicketStatus aTicketStatus, String aModuleTitle) {
        Intent intent = new Intent(aActivity, ZDPBaseActivity.class);
        intent.putExtra("onLangChanged", "tickets");
        intent.putExtra("ticketStatus", aTicketStatus.name());
        // The title travels only as an extra; showTicketModule does not read it.
        intent.putExtra("moduleTitle", aModuleTitle);
        showTicketModule(aActivity, intent);
    }

    /**
     * The id goes with the "ticketDetails" key, which selects the ticket-conversation launch
     * event.
     */
    public static void show(Activity aActivity, String aTicketId) {
        Intent intent = new Intent(aActivity, ZDPBaseActivity.class);
        intent.putExtra("ticketId", aTicketId);
        intent.putExtra("onLangChanged", "ticketDetails");
        showTicketModule(aActivity, intent);
    }
}
