package br.com.calbetor;

import br.com.calbetor.viewcontroller.ProjectMultidexApplicationAmbient;

/** The base library's application, as the app's own application extends it. */
public class TestApplication extends ProjectMultidexApplicationAmbient {

    @Override
    public String getPreferencesTag() {
        return "calbetor-tests";
    }

    @Override
    public boolean isLogOn() {
        return false;
    }
}
