/*
 * Holds the extras sent with a photo upload. They are either bound by Jackson through the
 * @JsonProperty names or built by hand from an untyped map by fromMap, which uses the same keys.
 * When built from a map, fluid exchange targets are converted for non-metric users. Renaming a
 * JSON key means changing both the annotation and the string in the map code.
 */
package com.teldatia.jsonmapped;

import com.teldatia.exchangetargets.ExchangeTargetConversion;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import org.codehaus.jackson.annotate.JsonProperty;

public class UploadPhotoExtras {
    @JsonProperty("hunger_full_scale_before_meal")
    public String hungerFullScaleBeforeMeal;

    @JsonProperty("exchange_extras")
    public UploadPhotoExchangeExtras exchangeExtras;

    public static class UploadPhotoExchangeExtras {
        @JsonProperty("how_well_meet_targets_id")
        public String howWellMeetTargetsId;

        @JsonProperty("how_well_meet_targets_text")
        public String howWellMeetTargetsText;

        @JsonProperty("reason_not_met_target_id")
        public String reasonNotMetTargetId;

        @JsonProperty("reason_not_met_target_text")
        public String reasonNotMetTargetText;

        public ArrayList<ModelSimpleExchangeTarget> targets;
    }

    /**
     * Returns null for a null map; a missing exchange_extras key also leaves exchangeExtras null,
     * since the nested method then receives null.
     */
    public static UploadPhotoExtras fromMap(HashMap<String, Object> map, boolean isUnitsMetric) {
        if (map == null) {
            return null;
        }
        UploadPhotoExtras extras = new UploadPhotoExtras();
        extras.hungerFullScaleBeforeMeal = (String) map.get("hunger_full_scale_before_meal");
        extras.exchangeExtras = uploadPhotoExchangeExtrasFromMap((HashMap<String, Object>) map.get("exchange_extras"), isUnitsMetric);
        return extras;
    }

    /**
     * The result always has a non-null targets list. It is empty when the targets key is missing,
     * and otherwise holds one target per entry, with each entry read as a map using the keys
     * shown.
     */
    public static UploadPhotoExchangeExtras uploadPhotoExchangeExtrasFromMap(HashMap<String, Object> map, boolean isUnitsMetric) {
        if (map == null) {
            return null;
        }
        UploadPhotoExchangeExtras extras = new UploadPhotoExchangeExtras();
        extras.howWellMeetTargetsId = (String) map.get("how_well_meet_targets_id");
        extras.howWellMeetTargetsText = (String) map.get("how_well_meet_targets_text");
        extras.reasonNotMetTargetId = (String) map.get("reason_not_met_target_id");
        extras.reasonNotMetTargetText = (String) map.get("reason_not_met_target_text");
        extras.targets = new ArrayList<>();
        ArrayList<LinkedHashMap> targetsMaps = (ArrayList<LinkedHashMap>) map.get("targets");
        if (targetsMaps == null) {
            return extras;
        }
        for (LinkedHashMap targetsMap : targetsMaps) {
            ModelSimpleExchangeTarget target = new ModelSimpleExchangeTarget();
            target.name = (String) targetsMap.get("name");
            target.isFluidExchange = (Boolean) targetsMap.get("is_fluid_exchange");
            target.targetMin = (Integer) targetsMap.get("target_min");
            target.targetMax = (Integer) targetsMap.get("target_max");
            // stored values are in ml; convert fluid targets for non-metric users
            if (!isUnitsMetric) {
                // Targets are changed only when isUnitsMetric is false and the target is fluid;
                // with isUnitsMetric true, or for a non-fluid target, targetMin and targetMax keep
                // the stored values.
                if (target.isFluidExchange) {
                    target.targetMin = ExchangeTargetConversion.convertMlToFlOz(target.targetMin);
                    target.targetMax = ExchangeTargetConversion.convertMlToFlOz(target.targetMax);
                }
            }
            extras.targets.add(target);
        }
        return extras;
    }
}
