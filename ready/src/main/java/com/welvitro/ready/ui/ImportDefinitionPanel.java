/*
 * Reads a definition from a local path or a URL and builds an API interface from it in a new
 * project made by createProject. The interface is then stored in the wizard's shared context under
 * API, where later steps such as SelectScansPanel read it. Content whose trimmed text starts with
 * "{" is parsed with Gson into a REST service. Any other content goes to the WADL importer when
 * its root is "application", and to the WSDL importer otherwise. Every read, parse or import
 * failure is caught in next, shown as an error, and keeps the wizard on this step.
 */
package com.welvitro.ready.ui;

import com.eviware.soapui.impl.WsdlInterfaceFactory;
import com.eviware.soapui.impl.rest.RestResource;
import com.eviware.soapui.impl.rest.RestService;
import com.eviware.soapui.impl.rest.support.WadlImporter;
import com.eviware.soapui.impl.support.AbstractInterface;
import com.eviware.soapui.support.UISupport;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JTextField;

/**
 * Wizard step that imports an API from a definition file or URL (WSDL, WADL, or Swagger or OpenAPI
 * in JSON) into a new project named after the file: its operations, or resources and methods, each
 * with one request.
 */
public class ImportDefinitionPanel extends WizardStepPanel {
    /**
     * Only these lowercase keys of a path object become methods, so other keys such as
     * "parameters", or upper-case method keys, are skipped.
     */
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
            // An existing file path becomes a file: URL; any other text must parse as a URL or the
            // exception ends in the catch below, as does an empty field.
            URL url = new File(path).exists() ? new File(path).toURI().toURL() : new URL(path);
            byte[] content;
            try (InputStream in = url.openStream()) {
                content = in.readAllBytes();
            }
            // The project name is the last path segment with only its final extension removed,
            // e.g. "/specs/petstore.v2.json" gives "petstore.v2".
            String name = new File(url.getPath()).getName().replaceFirst("\\.[^.]*$", "");
            // The XML route is given the path, not the content already read, so the importers read
            // the source again themselves.
            AbstractInterface<?> api = new String(content, StandardCharsets.UTF_8).trim().startsWith("{")
                    ? importJson(JsonParser.parseString(new String(content, StandardCharsets.UTF_8)).getAsJsonObject(), name)
                    : importXml(path, name);
            // The definition is recorded as the trimmed text the user entered, not the resolved
            // URL.
            api.setDefinition(path);
            context.put(API, api);
            return true;
        } catch (Exception e) {
            UISupport.showErrorMessage("Could not import the definition [" + path + "]: " + e);
            return false;
        }
    }

    /**
     * A missing "paths" object makes getAsJsonObject return null, and the resulting exception
     * reaches the catch in next.
     */
    private static AbstractInterface<?> importJson(JsonObject json, String name) throws Exception {
        JsonObject info = json.getAsJsonObject("info");
        // The interface is named after info.title when present, otherwise after the file name.
        RestService service = (RestService) createProject(name).addNewInterface(info != null && info.has("title")
                ? info.get("title").getAsString() : name, "rest");
        service.setEndpoint(json.has("servers") ? json.getAsJsonArray("servers").get(0).getAsJsonObject().get("url").getAsString()
                : json.has("host") ? (json.has("schemes") ? json.getAsJsonArray("schemes").get(0).getAsString() : "http") + "://"
                + json.get("host").getAsString() + (json.has("basePath") ? json.get("basePath").getAsString() : "") : "");
        for (Map.Entry<String, JsonElement> path : json.getAsJsonObject("paths").entrySet()) {
            // Each path key serves as both the resource's name and its path.
            RestResource resource = service.addNewResource(path.getKey(), path.getKey());
            for (String method : path.getValue().getAsJsonObject().keySet()) {
                if (HTTP_METHODS.contains(method)) {
                    // Each accepted method gets its upper-cased name, e.g. "get" becomes GET, and
                    // exactly one request named "Request 1".
                    resource.addNewMethod(method.toUpperCase(), method.toUpperCase()).addNewRequest("Request 1");
                }
            }
        }
        return service;
    }

    private static AbstractInterface<?> importXml(String path, String name) throws Exception {
        // The root element's local name decides the format: "application" marks WADL.
        if ("application".equals(WadlImporter.read(path).getLocalName())) {
            RestService service = (RestService) createProject(name).addNewInterface(name, "rest");
            new WadlImporter(service).initFromWadl(path);
            return service;
        }
        return WsdlInterfaceFactory.importWsdl(createProject(name), path, true);
    }
}
