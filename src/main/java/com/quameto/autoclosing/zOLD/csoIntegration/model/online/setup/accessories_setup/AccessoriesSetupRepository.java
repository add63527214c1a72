/*
 * Fetches the accessory configuration for AccessoriesSetupCommand, either from mock data or from
 * the REST service. strategyType reports which source applies. fromMock and fromWS each turn an
 * AccessoriesSetupBody into an AccessoriesSetupPayload, and the command reaches them through the
 * inherited executeStrategy. A web call that yields no response or a non-success status always
 * ends in an exception rather than a null return.
 */
package com.quameto.autoclosing.zOLD.csoIntegration.model.online.setup.accessories_setup;

import br.com.calbetor.utils.android.devtools.LogsDroid;
import br.com.calbetor.utils.interfaces.ITaskResult;
import br.com.calbetor.viewcontroller.ProjectActivity;

import com.quameto.autoclosing.R;
import com.quameto.autoclosing.utils.MethodVersionUtils;
import com.quameto.autoclosing.utils.MockUtils;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.bases.BaseRepository;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.bases.exceptions.AutoClosingErrorType;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.bases.exceptions.AutoClosingException;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.bases.retrofit.BaseRetrofitRequest;

import retrofit2.Response;

class AccessoriesSetupRepository extends BaseRepository<AccessoriesSetupBody, AccessoriesSetupPayload> {

    AccessoriesSetupRepository(ProjectActivity activity, int rscErrorMessage, ITaskResult<AccessoriesSetupPayload> iTaskResult) {
        super(activity, rscErrorMessage, iTaskResult);
    }

    @Override
    protected int strategyType() {
        // Uses the same MockUtils check the command uses to pick its runner, so both agree on mock
        // mode. It returns 2 when mock mode is on and 4 otherwise.
        if(MockUtils.INSTANCE.isMockEnable(this.activity)) {
            return 2;
        }

        return 4;
    }

    @Override
    protected AccessoriesSetupPayload fromMock(AccessoriesSetupBody body) throws Exception {
        // Blocks the calling thread for 250 ms before the mock payload is parsed.
        Thread.sleep(250);
        return mockParse(AccessoriesSetupPayload.class);
    }

    @Override
    protected AccessoriesSetupPayload fromWS(AccessoriesSetupBody body) throws Exception {
        Response<AccessoriesSetupPayload> response;

        // Any exception while building or executing the call is logged and collapsed into a null
        // response. It is then reported below with the configured message instead of propagating
        // as is.
        try {
            response = BaseRetrofitRequest.getRestRetrofitWithToken(this.activity)
                    .executeConfigAccessories(
                            MethodVersionUtils.getMethodVersion(this.activity, "{version}/fechamentosordensservicos/buscarConfiguracoesAcessorio"),
                            body.getMasterDeviceModelId(),
                            body.getAccessoryTypeId(),
                            body.getInstallationLocationId()
                    ).execute();
        } catch (Exception e) {
            LogsDroid.INSTANCE.error(e, true);
            response = null;
        }

        // Thrown with ERROR_HAVE_NO_BODY_RESPONSE. For example, an rscErrorMessage of 0 selects
        // device_accessory_setup_error as the text.
        if(response == null){
            throw new AutoClosingException(AutoClosingErrorType.ERROR_HAVE_NO_BODY_RESPONSE,
                    this.activity.getStringFromId(this.rscErrorMessage != 0 ?
                            this.rscErrorMessage : R.string.device_accessory_setup_error));
        }

        // Retrofit's isSuccessful means a status from 200 to 299. Anything else, such as 404 or
        // 500, is turned into an exception by responseHandle and thrown.
        if(!response.isSuccessful()){
            throw this.responseHandle(response);
        }

        // A successful response can still have a null body, which the command's onComplete reports
        // as an error.
        return response.body();
    }
}
