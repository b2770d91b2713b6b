/*
 * Empty model type meant to stand for a safety plan; it holds no fields.
 */
package com.teldatia.safetyplan.model;

public class SafetyPlanModel {
}
