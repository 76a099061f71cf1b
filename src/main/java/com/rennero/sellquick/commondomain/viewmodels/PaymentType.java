package com.rennero.sellquick.commondomain.viewmodels;

import com.rennero.sellquick.checkout_approval.domain.model.ApprovalDto;

/** A way to pay (cash, card, credit ...), with the amount taken and the manager's approval it needed, if any. */
public class PaymentType {
    public final String name;
    public double amount;
    private ApprovalDto approvalDto;

    public PaymentType(String name) {
        this.name = name;
    }

    public ApprovalDto getApprovalDto() {
        return approvalDto;
    }

    public void setApprovalDto(ApprovalDto approvalDto) {
        this.approvalDto = approvalDto;
    }
}
