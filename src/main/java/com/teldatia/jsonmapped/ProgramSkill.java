package com.teldatia.jsonmapped;

/**
 * A program skill of one week.
 */
public class ProgramSkill extends ProgramModule.ProgramSkill {
}
