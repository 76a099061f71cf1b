/*
 * Maps each WMS frame kind to the mtype number it carries. The numbers run 1 to 21 in declaration
 * order, so each constant's number is its ordinal plus one.
 */
package com.zoho.messenger.api.constants;

/** The mtype numbers of WMS chat and notification frames. */
public enum MType {
    WM_JOIN(1),
    WM_TXT_MSG(2),
    WM_NFY_ATTACH(3),
    WM_NFY_USERSTATUS(4),
    WM_NFY_MEMBERADD(5),
    WM_NFY_MEMBERDELETE(6),
    WM_NFY_INVITE(7),
    WM_NFY_REMOVE(8),
    WM_NFY_INFOMSG(9),
    WM_NFY_TYPING(10),
    WM_NFY_IDLE(11),
    WM_NFY_TXTENTRD(12),
    WM_NFY_TITLECHANGE(13),
    WM_CONTACTS_MSG(14),
    WM_STATUS_CHANGE(15),
    WM_CUSTOM_MSG(16),
    WM_CROSSPRD_MSG(17),
    ZOHO_MSG(18),
    WM_ACS_MSG(19),
    WM_CONTACTS_UPDATE(20),
    WM_CONTACTS_DETAILS(21);

    private final int numericType;

    MType(int numericType) {
        this.numericType = numericType;
    }

    /**
     * No lookup from a number back to a constant is given here.
     */
    public int getNumericType() {
        return numericType;
    }
}
