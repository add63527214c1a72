/*
 * Loads a Payload for an activity from one of several sources: a subclass reports the source
 * through strategyType, and executeStrategy hands the body to the matching hook, fromDao, fromMock
 * or fromWS. Each hook returns null unless overridden, so a subclass overrides just the ones its
 * strategy can select. The web branch first checks connectivity through the activity. The
 * mockParse overloads let a fromMock override read a JSON asset through the activity and convert
 * it with Gson. The callback is kept for subclasses to report results.
 */
package br.com.calbetor.infra.designpatterns;

import br.com.calbetor.utils.android.androidtools.FileUtils;
import br.com.calbetor.utils.android.androidtools.NetworkUtils;
import br.com.calbetor.utils.exceptions.NoNetworkException;
import br.com.calbetor.utils.interfaces.ITaskResult;
import br.com.calbetor.viewcontroller.ProjectActivity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.Serializable;

/**
 * A interface IRepository define a estratégia de execução no padrão strategy.
 * Default abstract implementation
 */
public abstract class ProjectBaseRepository<Body, Payload> implements IRepository<Body, Payload>, Serializable {

    private static final long serialVersionUID = -4029466897775530226L;
    /**
     * Propriedades em comum.
     */
    protected transient ProjectActivity activity;
    /**
     * Unlike activity, which is transient and comes back null after deserialization, the callback
     * is part of the serialized state.
     */
    protected ITaskResult<Payload> iTaskResult;

    /**
     * Default.
     */
    public ProjectBaseRepository(ProjectActivity activity, ITaskResult<Payload> iTaskResult){
        this.activity = activity;
        this.iTaskResult = iTaskResult;

        // The fields are assigned before this check, but the throw still aborts construction, so
        // this constructor never yields a null callback.
        if(iTaskResult == null) throw  new IllegalArgumentException("ITaskResult can not be null.");
    }

    /**
     * Leaves activity and callback null and skips the callback check.
     */
    protected ProjectBaseRepository(){}

    @Override
    final public Payload executeStrategy(Body body) throws Exception {

        Payload payload = null;

        // Only the exact values 1, 2 or 4 match; TO_DAO (8) or a combined value such as 3
        // (FROM_DAO plus FROM_MOCK) matches no case and the method returns null.
        switch (strategyType()) {
            case StrategyType.FROM_DAO:
                payload = fromDao(body);
                break;

            case StrategyType.FROM_MOCK:
                payload = fromMock(body);
                break;

            case StrategyType.FROM_WS:
                // Without connectivity the call fails with NoNetworkException and fromWS is never
                // reached.
                if (!NetworkUtils.isNetworkAvailable(activity)) {
                    throw new NoNetworkException();
                }

                payload = fromWS(body);
                break;
        }

        return payload;
    }

    protected abstract int strategyType();

    public interface StrategyType{
        int FROM_DAO = 1;

        int FROM_MOCK = 2;

        int FROM_WS = 4;

        int TO_DAO = 8;
    }

    protected Payload fromDao(Body body) throws Exception {
        return null;
    }

    protected Payload fromMock(Body body) throws Exception {
        return null;
    }

    protected Payload fromWS(Body body) throws Exception {
        return null;
    }

    /**
     * para utlização de estratégia por mock foi generalizado.
     * Com ou sem formatação padrão de data no gson.
     */
    protected Payload mockParse(Class<? extends Payload> type, String filePrecedingName) throws Exception {
        // Uses the default timestamp pattern and an empty name suffix.
        return mockParse(type, filePrecedingName, "yyyy-MM-dd'T'HH:mm:ss", "");
    }

    protected Payload mockParse(Class<? extends Payload> type, String filePrecedingName, String jsonExemProject) throws Exception {
        return mockParse(type, filePrecedingName, "yyyy-MM-dd'T'HH:mm:ss", jsonExemProject);
    }

    protected Payload mockParse(Class<? extends Payload> type, String filePrecedingName, String dateFormat, String jsonExemProject) throws Exception {
        String json;
        Gson gson;
        Payload payload;

        // The asset name is prefix, simple class name, suffix and ".json"; for a type named
        // UserVO, prefix "mock_" and suffix "_v2" it reads mock_UserVO_v2.json.
        json = FileUtils.getFileAssetsString(activity, filePrecedingName + type.getSimpleName() + jsonExemProject + ".json");

        // Date fields in the JSON must follow dateFormat; the default pattern carries no time zone
        // and no fractional seconds.
        gson = new GsonBuilder().setDateFormat(dateFormat).create();
        payload = gson.fromJson(json, type);
        return payload;

    }
}
