/*
 * Adds a phone number type to a StringRandomRuleBean. PhoneNumberType pairs each of its four
 * constants with a localized label and supports lookup back from that label.
 */
package com.norrolix.etl.api.model.transform;

import com.norrolix.etl.api.i18n.Messages;

import java.util.HashMap;
import java.util.Map;

public class PhoneNumberRuleBean extends StringRandomRuleBean {
	private static final long serialVersionUID = 7330147822087425284L;

	public static enum PhoneNumberType {
        Mobile(Messages.ProcessPhoneNumber_Mobile),
        Phone(Messages.ProcessPhoneNumber_Phone),
        WithArea1(Messages.ProcessPhoneNumber_WithArea1),
        WithArea2(Messages.ProcessPhoneNumber_WithArea2);

        /**
         * Declared before the static block so it exists when the block runs. If two constants had
         * equal labels, the later put would replace the earlier one. valueOfByLabel returns null
         * for any label that is not registered.
         */
        private static Map<String,PhoneNumberType> mapByLabels = new HashMap<>();
        private String label;

        static {
            mapByLabels.put(Mobile.toString(), Mobile);
            mapByLabels.put(Phone.toString(), Phone);
            mapByLabels.put(WithArea1.toString(), WithArea1);
            mapByLabels.put(WithArea2.toString(), WithArea2);
        }

        PhoneNumberType(String label) {
            this.label = label;
        }

        @Override
        public String toString() {
            return label;
        }

        public static PhoneNumberType valueOfByLabel(String label){
            return mapByLabels.get(label);
        }
    }

    /**
     * Stays null until setPhoneNumberType is called.
     */
    private PhoneNumberType type;

    public PhoneNumberType getPhoneNumberType() {
        return type;
    }

    public void setPhoneNumberType(PhoneNumberType type) {
        this.type = type;
    }
}
