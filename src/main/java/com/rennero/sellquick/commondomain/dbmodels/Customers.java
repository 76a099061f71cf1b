package com.rennero.sellquick.commondomain.dbmodels;

import java.util.ArrayList;
import java.util.List;

/** A customer record (as the server sends it and the app stores it). */
public class Customers {
    public long id;
    public String name;
    public Long loyaltyProgramId;
    public String loyaltyProgramName;
    public boolean isLoyaltyApplicable;
    public double loyaltyPoints;
    public double availableCredits;
    public double creditLimit;
    public List<CreditInfo> creditInfos = new ArrayList<>();
}
