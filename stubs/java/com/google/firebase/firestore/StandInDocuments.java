// Data of the Cloud Firestore stand-in, for running the app here: the documents its collections hold, seeded in memory.
package com.google.firebase.firestore;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The stand-in's collections, by path, each a map of document id to fields. It holds what the app reads:
 * {@code locais-instalacao-alternativos} (ui/main/MainActivity caches it in preferences; fields imagemBase64,
 * mensagem, modelo, anoModelo, anoFabricacao, modeloDispositivo), with the two alternative installation locations
 * of the back ends' stand-in (stubs/server/data.json, alternativeLocations). The image is a 1x1 PNG.
 */
final class StandInDocuments {

    private static final String PNG_1X1 =
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP438AAAAQBAYDFKhhdAAAAAElFTkSuQmCC";

    private static final Map<String, Map<String, Map<String, Object>>> COLLECTIONS = new LinkedHashMap<>();

    static {
        Map<String, Map<String, Object>> alternativeLocations = new LinkedHashMap<>();
        alternativeLocations.put("fh540-qt400", document(
                "imagemBase64", PNG_1X1,
                "mensagem", "Instalar atras do painel, lado do passageiro",
                "modelo", "FH 540",
                "anoModelo", 2018L,
                "anoFabricacao", 2024L,
                "modeloDispositivo", "QT-400"));
        alternativeLocations.put("qualquer-modelo", document(
                "imagemBase64", PNG_1X1,
                "mensagem", "Instalar sob o banco do motorista",
                "modelo", "",
                "anoModelo", 2010L,
                "anoFabricacao", 2024L,
                "modeloDispositivo", null));
        COLLECTIONS.put("locais-instalacao-alternativos", alternativeLocations);
    }

    private StandInDocuments() {
    }

    /** The documents of the collection at this path; empty when the stand-in holds none there. */
    static Map<String, Map<String, Object>> collection(String path) {
        Map<String, Map<String, Object>> documents = COLLECTIONS.get(path);
        return documents == null ? Collections.<String, Map<String, Object>>emptyMap() : documents;
    }

    /** Fields from name, value pairs; a null value leaves the field out, as a document without it. */
    private static Map<String, Object> document(Object... fieldsAndValues) {
        Map<String, Object> fields = new LinkedHashMap<>();
        for (int i = 0; i < fieldsAndValues.length; i += 2) {
            if (fieldsAndValues[i + 1] != null) {
                fields.put((String) fieldsAndValues[i], fieldsAndValues[i + 1]);
            }
        }
        return fields;
    }
}
