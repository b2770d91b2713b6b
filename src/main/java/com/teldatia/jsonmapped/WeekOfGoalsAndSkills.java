/*
 * Groups one week's program goals list and program skills list.
 */
package com.teldatia.jsonmapped;

import java.util.ArrayList;

public class WeekOfGoalsAndSkills {

    public ArrayList<ProgramGoal> goals;
    public ArrayList<ProgramSkill> skills;

}
