/*
 * Supplies the activation-setup save result to the command, choosing between a mocked payload and
 * a REST call by the mock flag. The live path looks up the method version for the endpoint
 * template, sends the body with the work-order number, and turns an unsuccessful response into a
 * thrown exception through responseHandle.
 */
package com.quameto.autoclosing.zOLD.csoIntegration.model.online.setup.save_activation_setup;

import br.com.calbetor.utils.interfaces.ITaskResult;
import br.com.calbetor.viewcontroller.ProjectActivity;

import com.quameto.autoclosing.utils.MethodVersionUtils;
import com.quameto.autoclosing.utils.MockUtils;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.bases.BaseRepository;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.bases.retrofit.BaseRetrofitRequest;

import retrofit2.Call;
import retrofit2.Response;

class SaveActivationSetupRepository extends BaseRepository<SaveActivationSetupBody, SaveActivationSetupPayload> {
    private Integer woNumber;

    SaveActivationSetupRepository(ProjectActivity activity, Integer woNumber, int rscErrorMessage, ITaskResult<SaveActivationSetupPayload> iTaskResult) {
        super(activity, rscErrorMessage, iTaskResult);
        this.woNumber = woNumber;
    }

    @Override
    protected int strategyType() {
        int type;
        if (MockUtils.INSTANCE.isMockEnable(activity)) {
            type = 2;
        } else {
            type = 4;
        }
        return type;
    }

    @Override
    protected SaveActivationSetupPayload fromMock(SaveActivationSetupBody body) throws Exception {
        // The mock waits 250 ms and returns an empty payload, ignoring the body.
        Thread.sleep(250); //Simula delay
        return new SaveActivationSetupPayload();
    }

    @Override
    protected SaveActivationSetupPayload fromWS(SaveActivationSetupBody body) throws Exception {
        final Integer methodVersion = MethodVersionUtils.getMethodVersion(activity, "{version}/fechamentosordensservicos/salvarSetupAtivacao/{numOS}");
        Call<SaveActivationSetupPayload> call = BaseRetrofitRequest.getRestRetrofitWithTokenNoResponse(activity).executeSaveActivationSetup(methodVersion, woNumber, body);
        Response<SaveActivationSetupPayload> payloadResponse = call.execute();
        SaveActivationSetupPayload payload;
        // A successful response's body is returned as is, and it can be null when the server sends
        // no body.
        if (payloadResponse.isSuccessful()) {
            payload = payloadResponse.body();
        } else {
            throw responseHandle(payloadResponse);
        }
        return payload;
    }
}
