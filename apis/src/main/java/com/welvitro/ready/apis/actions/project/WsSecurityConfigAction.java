/*
 * A project toolbar action that gathers the requests of every WSDL interface in a project, prompts
 * once for a WS-Security password type and writes the answer to all of them. Interfaces of other
 * kinds, such as REST services, are skipped.
 */
package com.welvitro.ready.apis.actions.project;

import com.eviware.soapui.impl.support.AbstractInterface;
import com.eviware.soapui.impl.wsdl.WsdlInterface;
import com.eviware.soapui.impl.wsdl.WsdlOperation;
import com.eviware.soapui.impl.wsdl.WsdlProject;
import com.eviware.soapui.impl.wsdl.WsdlRequest;
import com.eviware.soapui.support.UISupport;
import com.welvitro.ready.ui.actions.toolbar.AbstractToolBarAction;

import java.util.ArrayList;
import java.util.List;

/**
 * Sets the WS-Security password type (PasswordText, PasswordDigest, or none) of the SOAP requests
 * of the selected project.
 */
public class WsSecurityConfigAction extends AbstractToolBarAction<WsdlProject> {

    public WsSecurityConfigAction() {
        super("WSS config", "Configure WS-Security options", WsdlProject.class);
    }

    @Override
    public void perform(WsdlProject project, Object param) {
        List<WsdlRequest> requests = new ArrayList<>();
        for (AbstractInterface<?> iface : project.getInterfaceList()) {
            if (iface instanceof WsdlInterface) {
                for (WsdlOperation operation : ((WsdlInterface) iface).getOperationList()) {
                    requests.addAll(operation.getRequestList());
                }
            }
        }
        // With no SOAP requests there is nothing to prefill or update, so the user is told and
        // nothing changes.
        if (requests.isEmpty()) {
            UISupport.showInfoMessage("Project [" + project.getName() + "] has no SOAP requests");
            return;
        }
        // The first request's current type prefills the prompt.
        String type = UISupport.prompt("WS-Security password type of the SOAP requests of [" + project.getName()
                + "]: PasswordText, PasswordDigest, or empty for none", getName(), requests.get(0).getWssPasswordType());
        // A null answer leaves every request unchanged. Blank input clears the type to null, and
        // other text is stored trimmed, so " PasswordDigest " becomes "PasswordDigest".
        if (type != null) {
            for (WsdlRequest request : requests) {
                request.setWssPasswordType(type.trim().isEmpty() ? null : type.trim());
            }
        }
    }
}
