package com.welvitro.ready.ui;

import com.eviware.soapui.impl.rest.RestResource;
import com.eviware.soapui.impl.rest.RestService;
import com.eviware.soapui.impl.support.AbstractInterface;
import com.eviware.soapui.impl.wsdl.WsdlInterface;
import com.eviware.soapui.impl.wsdl.WsdlProject;
import com.eviware.soapui.support.UISupport;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Wizard step that imports an API from a definition file or URL (WSDL, WADL, or Swagger or OpenAPI
 * in JSON) into a new project named after the file: its operations, or resources and methods, each
 * with one request.
 */
public class ImportDefinitionPanel extends WizardStepPanel {
    private static final List<String> HTTP_METHODS = List.of("get", "put", "post", "delete", "options", "head", "patch");
    private final JTextField location = new JTextField();

    public ImportDefinitionPanel() {
        super("Definition");
        add(new JLabel("Definition file or URL (WSDL, WADL, Swagger or OpenAPI JSON)"));
        JButton browse = new JButton("Browse...");
        browse.addActionListener(e -> {
            JFileChooser chooser = new JFileChooser();
            if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
                location.setText(chooser.getSelectedFile().getPath());
            }
        });
        add(location, "split 2");
        add(browse, "growx 0");
    }

    @Override
    public boolean next(Map<String, Object> context) {
        String path = location.getText().trim();
        try {
            URL url = new File(path).exists() ? new File(path).toURI().toURL() : new URL(path);
            byte[] content;
            try (InputStream in = url.openStream()) {
                content = in.readAllBytes();
            }
            String name = new File(url.getPath()).getName().replaceFirst("\\.[^.]*$", "");
            AbstractInterface<?> api = new String(content, StandardCharsets.UTF_8).trim().startsWith("{")
                    ? importJson(JsonParser.parseString(new String(content, StandardCharsets.UTF_8)).getAsJsonObject(), name)
                    : importXml(DocumentBuilderFactory.newDefaultNSInstance().newDocumentBuilder()
                    .parse(new ByteArrayInputStream(content)).getDocumentElement(), name);
            api.setDefinition(path);
            context.put(API, api);
            return true;
        } catch (Exception e) {
            UISupport.showErrorMessage("Could not import the definition [" + path + "]: " + e);
            return false;
        }
    }

    private static AbstractInterface<?> importJson(JsonObject json, String name) throws Exception {
        JsonObject info = json.getAsJsonObject("info");
        RestService service = (RestService) createProject(name).addNewInterface(info != null && info.has("title")
                ? info.get("title").getAsString() : name, "rest");
        service.setEndpoint(json.has("servers") ? json.getAsJsonArray("servers").get(0).getAsJsonObject().get("url").getAsString()
                : json.has("host") ? (json.has("schemes") ? json.getAsJsonArray("schemes").get(0).getAsString() : "http") + "://"
                + json.get("host").getAsString() + (json.has("basePath") ? json.get("basePath").getAsString() : "") : "");
        for (Map.Entry<String, JsonElement> path : json.getAsJsonObject("paths").entrySet()) {
            RestResource resource = service.addNewResource(path.getKey(), path.getKey());
            for (String method : path.getValue().getAsJsonObject().keySet()) {
                if (HTTP_METHODS.contains(method)) {
                    resource.addNewMethod(method.toUpperCase(), method.toUpperCase()).addNewRequest("Request 1");
                }
            }
        }
        return service;
    }

    private static AbstractInterface<?> importXml(Element root, String name) throws Exception {
        WsdlProject project = createProject(name);
        if ("application".equals(root.getLocalName())) {
            Element resources = children(root, "resources").get(0);
            RestService service = (RestService) project.addNewInterface(name, "rest");
            service.setEndpoint(resources.getAttribute("base"));
            for (Element resource : children(resources, "resource")) {
                addResource(service::addNewResource, resource);
            }
            return service;
        }
        WsdlInterface iface = (WsdlInterface) project.addNewInterface(root.hasAttribute("name") ? root.getAttribute("name") : name, "wsdl");
        if (root.getElementsByTagNameNS("*", "address").getLength() > 0) {
            iface.setEndpoint(((Element) root.getElementsByTagNameNS("*", "address").item(0)).getAttribute("location"));
        }
        for (Element portType : children(root, "portType")) {
            for (Element operation : children(portType, "operation")) {
                iface.addNewOperation(operation.getAttribute("name")).addNewRequest("Request 1");
            }
        }
        return iface;
    }

    private static void addResource(BiFunction<String, String, RestResource> add, Element element) {
        RestResource resource = add.apply(element.getAttribute("path"), element.getAttribute("path"));
        for (Element method : children(element, "method")) {
            resource.addNewMethod(method.getAttribute("name"), method.getAttribute("name")).addNewRequest("Request 1");
        }
        for (Element child : children(element, "resource")) {
            addResource(resource::addNewChildResource, child);
        }
    }

    private static List<Element> children(Element parent, String localName) {
        List<Element> children = new ArrayList<>();
        for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element && localName.equals(node.getLocalName())) {
                children.add((Element) node);
            }
        }
        return children;
    }
}
