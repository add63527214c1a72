/*
 * Builds the list body for saving an activation setup, with one item per equipment taken from a
 * WOConfig. With activationOnly set, every master is sent whatever its bond flag. Otherwise all
 * equipments are sent except masters whose activation bond flag is false. A null config, or an
 * empty list, yields an empty body.
 */
package com.quameto.autoclosing.zOLD.csoIntegration.model.online.setup.save_activation_setup;

import br.com.calbetor.utils.java.ListUtils;

import com.quameto.autoclosing.zOLD.csoIntegration.model.domain.WOConfig;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.bases.BaseListBody;

public class SaveActivationSetupBody extends BaseListBody<SaveActivationSetupBodyItem> {
    private SaveActivationSetupBody() {
    }

    public static SaveActivationSetupBody create(WOConfig woConfig, boolean activationOnly) {
        SaveActivationSetupBody setupBody = new SaveActivationSetupBody();
        if (woConfig != null) {
            if (activationOnly) {
                if (ListUtils.isNotEmpty(woConfig.getMasters())) {
                    for (WOConfig.MasterDevice master : woConfig.getMasters()) {
                        setupBody.add(SaveActivationSetupBodyItem.create(master));
                    }
                }
            } else {
                if (ListUtils.isNotEmpty(woConfig.getAllEquipments())) {
                    for (WOConfig.Equipment equipment : woConfig.getAllEquipments()) {
                        // Example: a config holding an unbonded master, a bonded master and one
                        // accessory sends two items, the bonded master and the accessory.
                        if (equipment instanceof WOConfig.MasterDevice && !equipment.isActivationBond()) {
                            // Masters without an activation bond are skipped
                        } else {
                            setupBody.add(SaveActivationSetupBodyItem.create(equipment));
                        }
                    }
                }
            }
        }
        return setupBody;
    }
}
