package com.teldatia.jsonmapped;

import java.util.ArrayList;

public class ClinicalGoal {

    public String name;
    public String description;
    public ArrayList<String> dates;

}
