/*
 * Holds the work order number and item id sent when asking for alternative installation locations.
 * The private constructor leaves create as the only way to build one outside the class, and both
 * values are boxed Integers that may be null.
 */
package com.quameto.autoclosing.zOLD.csoIntegration.model.online.installationLocations.alternative_installation_location;

import com.quameto.autoclosing.zOLD.csoIntegration.model.online.bases.BaseBody;

public class AlternativeInstallationLocationBody extends BaseBody {

    private Integer woNumber;

    private Integer itemId;

    private AlternativeInstallationLocationBody() {}

    public static AlternativeInstallationLocationBody create(Integer woNumber, Integer itemId) {
        AlternativeInstallationLocationBody body = new AlternativeInstallationLocationBody();
        body.setWoNumber(woNumber);
        body.setItemId(itemId);
        return body;
    }

    public Integer getWoNumber() {
        return woNumber;
    }

    public void setWoNumber(Integer woNumber) {
        this.woNumber = woNumber;
    }

    public Integer getItemId() {
        return itemId;
    }

    public void setItemId(Integer itemId) {
        this.itemId = itemId;
    }
}
