/*
 * Adds a name type to a StringRandomRuleBean. NameType pairs each constant with a localized label
 * and supports lookup back from that label.
 */
package com.norrolix.etl.api.model.transform;

import com.norrolix.etl.api.i18n.Messages;

import java.util.HashMap;
import java.util.Map;

public class NameRuleBean extends StringRandomRuleBean {
	private static final long serialVersionUID = 7330147822087425284L;

	public static enum NameType
    {
        /**
         * toString returns this label, which is also the key used by valueOfByLabel.
         */
        Chinese(Messages.ProcessName_Chinese),
        English(Messages.ProcessName_English);

        /**
         * Declared before the static block, so the map exists when the block fills it. A label
         * that is not registered makes valueOfByLabel return null.
         */
        private static Map<String,NameType> mapByLabels = new HashMap<>();
        private String label;

        static {
            mapByLabels.put(Chinese.toString(), Chinese);
            mapByLabels.put(English.toString(), English);
        }

        NameType(String label) {
            this.label = label;
        }

        @Override
        public String toString() {
            return label;
        }

        public static NameType valueOfByLabel(String label){
            return mapByLabels.get(label);
        }
    }

    private NameType type;

    public NameType getNameType() {
        return type;
    }

    public void setNameType(NameType type) {
        this.type = type;
    }
}
