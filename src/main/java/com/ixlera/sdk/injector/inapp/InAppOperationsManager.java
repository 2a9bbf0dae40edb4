/*
 * Runs in-app messages from download to display, as one lazily created instance. Definitions come
 * from the web service and are split into ONE, AB and ABx handling. Each gets a variant and is
 * stored. Segment campaigns and ABx campaigns the server must decide are sent for one more server
 * check before the download round counts as complete. Until a round has completed and the UI is in
 * the foreground, events are buffered. After that, each event is matched against stored triggers
 * and expressions and sent into an Rx chain. The chain walks candidates in priority order, checks
 * control groups, may render on the server, and stops once a campaign is shown or held back. The
 * download flags, the three disposables and the listener are shared by these asynchronous
 * callbacks.
 */
package com.ixlera.sdk.injector.inapp;

import android.annotation.SuppressLint;

import app.bridge.ControlGroupBundleOperator;

import com.ixlera.sdk.AccountManager;
import com.ixlera.sdk.AppComponent;
import com.ixlera.sdk.ClientSessionImpl;
import com.ixlera.sdk.DebugLogger;
import com.ixlera.sdk.DisposableUtils;
import com.ixlera.sdk.Logger;
import com.ixlera.sdk.NavigationPresenter;
import com.ixlera.sdk.UiStateListener;
import com.ixlera.sdk.client.Client;
import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.event.Event;
import com.ixlera.sdk.event.Tracker;
import com.ixlera.sdk.event.TrackerParams;
import com.ixlera.sdk.event.model.CustomEvent;
import com.ixlera.sdk.injector.IxleraForegroundCheckTask;
import com.ixlera.sdk.injector.inapp.cron.InAppCron;
import com.ixlera.sdk.injector.inapp.expressions.ExpressionLogicHelper;
import com.ixlera.sdk.injector.inapp.net.model.AbxAndSegmentDetails;
import com.ixlera.sdk.injector.inapp.net.model.CampaignDetails;
import com.ixlera.sdk.injector.inapp.net.model.CheckAbxAndSegment;
import com.ixlera.sdk.injector.inapp.net.model.CheckAbxAndSegmentPayload;
import com.ixlera.sdk.injector.inapp.net.model.ControlGroupsInfo;
import com.ixlera.sdk.injector.inapp.net.model.DefinitionSegments;
import com.ixlera.sdk.injector.inapp.net.model.InAppDefinition;
import com.ixlera.sdk.injector.inapp.net.model.RenderJinja;
import com.ixlera.sdk.injector.inapp.net.model.RenderJinjaBundle;
import com.ixlera.sdk.injector.inapp.net.model.RenderJinjaContext;
import com.ixlera.sdk.injector.inapp.net.model.RenderJinjaOrCheckSegmentPayload;
import com.ixlera.sdk.injector.inapp.net.model.content.InAppContentType;
import com.ixlera.sdk.injector.inapp.net.model.controlGroups.CheckGlobalControlGroup;
import com.ixlera.sdk.injector.inapp.net.model.controlGroups.ControlGroupBundle;
import com.ixlera.sdk.injector.inapp.net.model.controlGroups.InAppGCGInfo;
import com.ixlera.sdk.injector.inapp.net.model.eventTrigger.EventTrigger;
import com.ixlera.sdk.injector.inapp.net.model.eventTrigger.Expression;
import com.ixlera.sdk.injector.inapp.net.model.options.Options;
import com.ixlera.sdk.injector.inapp.net.model.variant.Variant;
import com.ixlera.sdk.injector.inapp.net.model.variant.VariantType;
import com.ixlera.sdk.injector.inapp.net.service.IInAppWebService;
import com.ixlera.sdk.injector.inapp.net.service.InAppWebService;
import com.ixlera.sdk.injector.inapp.persistence.IInAppStorageManager;
import com.ixlera.sdk.injector.inapp.persistence.InAppStorageManager;
import com.ixlera.sdk.injector.inapp.persistence.storage.eventTrigger.InAppTrigger;
import com.ixlera.sdk.injector.inapp.ui.IInAppRenderingManager;
import com.ixlera.sdk.injector.inapp.ui.InAppRenderingManager;
import com.ixlera.sdk.injector.inapp.workmanager.IInAppEventBufferListener;
import com.ixlera.sdk.injector.inapp.workmanager.InAppEventBufferHelper;

import retrofit2.HttpException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.internal.functions.Functions;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

import io.reactivex.rxjava3.internal.operators.observable.ObservableEmpty;
import io.reactivex.rxjava3.internal.operators.observable.ObservableOnErrorNext;
import io.reactivex.rxjava3.internal.operators.observable.ObservableTakeWhile;

public class InAppOperationsManager implements IInAppOperationsManager {

	/**
	 * Filled by the first getInstance call and reused for the life of the process.
	 */
	private static IInAppOperationsManager instance;

	private final IInAppWebService webService;

	private final IInAppStorageManager inAppCacheManager;
	private final InAppCron inAppCron;
	private final InAppEventBufferHelper inAppEventBufferHelper;
	private final IInAppRenderingManager inAppRenderingManager;

	private final AccountManager accountManager;

	/**
	 * Becomes true when a download round completes, when the definition fetch fails, or when the
	 * cron says no refresh is due. No code sets it back to false. While it is false,
	 * checkMatchingCampaigns buffers events instead of matching them.
	 */
	private Boolean areDefinitionsDownloaded = false;
	/**
	 * Stops checkAvailableInApps from starting a second round while one is running. Each path that
	 * ends a round clears it: onDefinitionDownloadingProcessCompleted, the fetch error callback,
	 * and the branch where the cron says no refresh is due.
	 */
	private Boolean isDownloadingProcessStarted = false;

	/**
	 * Each of the three disposables holds one kind of request. The old value is passed to
	 * DisposableUtils.dispose before a new request of that kind replaces it.
	 */
	private Disposable inappDisposable;
	private Disposable checkSegmentAndAbxDisposable;
	private Disposable checkGlobalControlGroupDisposable;

	/**
	 * Starts from a blocking foreground check in the constructor and is then kept up to date by
	 * the UI state listener.
	 */
	private boolean isApplicationInForeground = false;

	/**
	 * Gates only the "check_gcg" backend call in searchForCampaignToBeShown. Failures and
	 * successes of that call are recorded against the same key.
	 */
	private final NavigationPresenter circuitBreakerManager;

	/**
	 * Starts as OnInAppListener.NULL, so onContextFromAppRequired can be called without a null
	 * check. registerInAppListener never stores null.
	 */
	private OnInAppListener callback = OnInAppListener.NULL;

	private InAppOperationsManager() {
		webService = InAppWebService.getInstance();
		inAppCacheManager = InAppStorageManager.getInstance();
		inAppRenderingManager = InAppRenderingManager.getInstance();
		accountManager = ClientSessionImpl.getInstance();

		circuitBreakerManager = new NavigationPresenter(new AppComponent(30, 2 * 60, null));

		// Each time the UI is shown, a non-forced check is started. That check either downloads
		// definitions or, if the cron window has not passed, replays buffered events.
		inAppRenderingManager.registerUiStateListener(new UiStateListener() {
			@Override
			public void onUiShown() {
				isApplicationInForeground = true;
				checkAvailableInApps(false);
			}

			@Override
			public void onUiHidden() {
				isApplicationInForeground = false;
			}
		});
		inAppCron = new InAppCron();
		inAppEventBufferHelper = new InAppEventBufferHelper();
		// When the buffer finishes saving an event, cached events are replayed, but only once
		// definitions are available and the app is in the foreground. Otherwise they wait for
		// onDefinitionDownloadingProcessCompleted or the cron-skip branch.
		inAppEventBufferHelper.setSavingEventCallback(new IInAppEventBufferListener(){
			@Override
			public void onEventAddedWorkFinished() {
				if (areDefinitionsDownloaded && isApplicationInForeground) {
					inAppEventBufferHelper.triggerCachedEvents();
				}
			}
		});
		// Runs last and blocks until the foreground task returns, so the first getInstance call
		// waits for it.
		isApplicationInForeground = isApplicationCurrentlyInForeground();
	}

	/**
	 * Used as a filter in the search chain, so a definition blocked by capping is dropped. When
	 * the setting allows, it also reports the block with the first variant's id, so the definition
	 * must have at least one variant.
	 */
	private Boolean checkCappingAndSendEvent(InAppDefinition inAppDefinition) {
		Boolean isCappingPassed = inAppCacheManager.isCappingPassed(inAppDefinition);
		DebugLogger.logDebug("isCappingPassed: " + isCappingPassed);
		if (!isCappingPassed && Ixlera.settings.inAppMessaging.shouldSendInAppCappingEvent) {
			sendCappingBlockedEvent(
					inAppDefinition.getContents().getVariants().get(0),
					inAppDefinition.getCampaignHash(),
					inAppDefinition.getOptions().getAdditionalParameters()
			);
		}
		return isCappingPassed;
	}

	/**
	 * A definition matches if any one of its event triggers has all of its expressions fulfilled
	 * (an OR of ANDs). Example: triggers [A∧B, C], where A holds, B fails and C holds. The first
	 * trigger fails at B, the second passes, and the definition is added once. A trigger with no
	 * expressions always passes. A definition with no triggers never does.
	 */
	private List<InAppDefinition> checkExpressions(Event event, List<InAppDefinition> inAppDefinitions) {
		List<InAppDefinition> inAppDefinitionsFullfilled = new ArrayList<InAppDefinition>();

		for (InAppDefinition inAppDefinition : inAppDefinitions) {
			List<EventTrigger> outerTriggers = inAppDefinition.getConditions().getEventTriggers();
			for (EventTrigger eventTrigger : outerTriggers) {
				List<Expression> innerExpressions = eventTrigger.getExpressions();
				boolean isFullfiledFinally = true;
				for (Expression expression : innerExpressions) {
					String attributeName = expression.getAttribute().getParam();
					String attributeKey = expression.getConstraint().getLogic();
					String attributeValue = expression.getConstraint().getType();
					DebugLogger.logDebug("Expression attribute name: " + attributeName + " logic: " + attributeKey + " type" + attributeValue);
					boolean isFullfiled = ExpressionLogicHelper.isConditionFullfiled(
							event,
							attributeName,
							attributeKey,
							attributeValue,
							expression.getConstraint().getValue()
					);
					DebugLogger.logDebug("Expression fullfilled: " + isFullfiled);
					if (!isFullfiled) {
						isFullfiledFinally = false;
						break;
					}
				}
				if (isFullfiledFinally) {
					inAppDefinitionsFullfilled.add(inAppDefinition);
					break;
				}
			}
		}
		return inAppDefinitionsFullfilled;
	}

	/**
	 * Collects the control group ids of every definition, keeping duplicates, and asks the server
	 * about them. Rows are stored only when the server knows the client. Errors are ignored, and
	 * the search chain then asks again per definition when no rows are cached.
	 */
	private void checkGlobalControlGroupsForGCGUuids(List<InAppDefinition> inAppDefinitions) {
		List<String> gcgUuids = new ArrayList<String>();
		for (InAppDefinition inAppDefinition : inAppDefinitions) {
			if (!inAppDefinition.getOptions().getUsesGlobalControlGroups().isEmpty()) {
				gcgUuids.addAll(inAppDefinition.getOptions().getUsesGlobalControlGroups());
			}
		}
		DisposableUtils.dispose(checkGlobalControlGroupDisposable);
		checkGlobalControlGroupDisposable = webService.checkGlobalControlGroup(gcgUuids)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Consumer<CheckGlobalControlGroup>() {
					@Override
					public void accept(CheckGlobalControlGroup response) throws Throwable {
						if (response.getData().getClientKnown()) {
							handleGlobalControlGroup(response);
						}
					}
				}, new Consumer<Throwable>() {
					@Override
					public void accept(Throwable throwable) throws Throwable {
					}
				}, Functions.EMPTY_ACTION);
	}

	/**
	 * Stores the drawn variant id for the campaign so later downloads find it through
	 * getChosenVariantIdForCampaign instead of drawing again.
	 */
	private List<Variant> chooseAndSaveVariant(InAppDefinition inAppDefinition) {
		Variant variant = chooseVariant(inAppDefinition.getContents().getVariants());
		inAppCacheManager.saveVariant(inAppDefinition.getCampaignHash(), variant.getId());
		return Collections.singletonList(variant);
	}

	/**
	 * Weighted draw. x is uniform in 1..100, and a variant wins when x falls in (sum, sum +
	 * percent]. Example: percents 30 and 70. x = 30 picks the first (0 < 30 ≤ 30), and x = 31
	 * picks the second (30 < 31 ≤ 100). The percents are expected to add up to 100. The assert
	 * only runs when assertions are enabled.
	 */
	private Variant chooseVariant(List<Variant> variants) {
		int n = 100;
		Random rand = new Random();
		int x = rand.nextInt(n) + 1;
		int sum = 0;
		Variant pickedVariant = null;
		for (Variant variant : variants) {
			int variantPercent = variant.getPercent();
			if (sum < x && x <= sum + variantPercent) {
				pickedVariant = variant;
				break;
			}
			sum += variantPercent;
		}

		assert pickedVariant != null;
		return pickedVariant;
	}

	/**
	 * With a null response or null data the confirmed list stays empty, so every hash in
	 * segmentHashes is deleted. This is how the error path in makeSegmentAndAbxCheck drops all
	 * unconfirmed segment campaigns.
	 */
	private void deleteDefinitionsOutOfSegment(CheckAbxAndSegment checkAbxAndSegment, List<String> segmentHashes) {
		List<AbxAndSegmentDetails> abxAndSegmentDetailsList = new ArrayList<AbxAndSegmentDetails>();
		if (checkAbxAndSegment != null && checkAbxAndSegment.getData() != null) {
			abxAndSegmentDetailsList = checkAbxAndSegment.getData().getCampaigns();
		}
		//Collecting hashes which are segments only
		List<String> hashesIsSegment = new ArrayList<>();
		for (AbxAndSegmentDetails abxAndSegmentDetail : abxAndSegmentDetailsList) {
			if (abxAndSegmentDetail.getIsSegment()) {
				hashesIsSegment.add(abxAndSegmentDetail.getCampaignHash());
			}
		}
		//Deleting campaigns whose hashes are not confirmed as segments
		for (String segmentHash : segmentHashes) {
			if (!hashesIsSegment.contains(segmentHash)) {
				DebugLogger.logDebug("Delete campaign because user is not in a segment: " + segmentHash);
				inAppCacheManager.deleteDefinitionAndTriggers(segmentHash);
			}
		}
	}

	/**
	 * Returns zero variants when the stored or server id no longer exists in the definition, and
	 * normally one. variantId must not be null; callers check for that first.
	 */
	private List<Variant> filterUnChosenVariants(List<Variant> variants, String variantId) {
		List<Variant> chosenVariant = new ArrayList<>();
		for (Variant v : variants) {
			if (variantId.equals(v.getId())) {
				chosenVariant.add(v);
			}
		}
		return chosenVariant;
	}

	private List<String> getCampaignHashesFromTriggers(List<InAppTrigger> inAppTriggers) {
		List<String> hashesTriggers = new ArrayList<>();
		for (InAppTrigger trigger : inAppTriggers) {
			hashesTriggers.add(trigger.getCampaignHash());
		}
		return hashesTriggers;
	}

	/**
	 * Has no early break, so if two definitions share a hash the last one wins. Returns null when
	 * the hash is absent, and the caller skips that case.
	 */
	private InAppDefinition getDefinitionByCampaignHash(String hash, List<InAppDefinition> list) {
		InAppDefinition defintiionByHash = null;
		for (InAppDefinition inAppDefinition : list) {
			if (inAppDefinition.getCampaignHash().equals(hash)) {
				defintiionByHash = inAppDefinition;
			}
		}
		return defintiionByHash;
	}

	/**
	 * Lazy creation. The constructor's blocking foreground check runs on the first call.
	 */
	public static IInAppOperationsManager getInstance() {
		if (instance == null) {
			instance = new InAppOperationsManager();
		}
		return instance;
	}

	/**
	 * A definition may go on to be shown only while no campaign is being shown.
	 */
	public static boolean isNotShowingCampaign(InAppOperationsManager manager, InAppDefinition inAppDefinition) {
		return !manager.inAppRenderingManager.isCampaignCurrentlyShown();
	}

	/**
	 * A bundle may go on to be shown only while it has not finished the search.
	 */
	public static boolean isSearchUnfinished(RenderJinjaBundle renderJinjaBundle) {
		return !renderJinjaBundle.isSearchFinished();
	}

	/**
	 * A bundle goes on only when its control group check allows it.
	 */
	public static boolean canContinueProcessing(ControlGroupBundle controlGroupBundle) {
		return Boolean.TRUE.equals(controlGroupBundle.getCanContinueProcessing());
	}

	/**
	 * Records the campaign as displayed before choosing the event. The global group takes
	 * precedence over the local group when both are active. If neither is active, only the display
	 * record is written.
	 */
	private void handleControlGroupBundleAndSendEvent(String campaignHash, String variantId, ControlGroupsInfo controlGroupsInfo) {
		inAppCacheManager.saveInAppDisplayed(campaignHash);
		if (controlGroupsInfo.isGCGActive()) {
			final TrackerParams trackerParams = new TrackerParams.Builder()
					.add("uuid", Client.getUuid())
					.add("id", campaignHash)
					.add("variantId", variantId)
					.add("type", "global")
					.add("globalControlGroupId", controlGroupsInfo.getGcgUuid())
					.build();
			final CustomEvent customEvent = new CustomEvent("inApp.controlGroup", "Profile was assigned to global control group", trackerParams);
			Tracker.send(customEvent);
		} else if (controlGroupsInfo.isLocalControlGroupActive()) {
			final TrackerParams trackerParams = new TrackerParams.Builder()
					.add("uuid", Client.getUuid())
					.add("id", campaignHash)
					.add("variantId", variantId)
					.add("type", "campaign")
					.build();
			final CustomEvent customEvent = new CustomEvent("inApp.controlGroup", "Profile was assigned to control group in-app communication", trackerParams);
			Tracker.send(customEvent);
		}
	}

	/**
	 * Writes one row per server entry, tagged with the current client uuid and account id.
	 * searchForCampaignToBeShown later looks rows up by uuid through searchForGCG.
	 */
	private void handleGlobalControlGroup(CheckGlobalControlGroup response) {
		List<InAppGCGInfo> inAppGCGInfoList = new ArrayList<>();
		HashMap<String, Boolean> controlGroupHashMap = response.getData().getControlGroupsHashmap();
		for (Map.Entry<String, Boolean> entry : controlGroupHashMap.entrySet()) {
			InAppGCGInfo inAppGCGInfo = new InAppGCGInfo(
					Client.getUuid(),
					accountManager.getAccountId(),
					entry.getKey(),
					entry.getValue()
			);
			inAppGCGInfoList.add(inAppGCGInfo);
		}
		inAppCacheManager.saveInAppGCGGroupsInfo(inAppGCGInfoList);
	}

	private void handleInAppDefinitions(DefinitionSegments definitionSegments) {
		// Stored definitions that are missing from the new download are cleared before the
		// lifetime capping filter runs. Only the filtered list is processed below.
		inAppCacheManager.clearDefinitionsFromUnavailableCampaigns(definitionSegments.getData());
		List<InAppDefinition> filteredDefinitions = inAppCacheManager.filterCappingForLifetime(definitionSegments.getData());

		DebugLogger.logDebug("Definitions after filtering for capping lifetime: " + filteredDefinitions.size());
		List<String> segmentHashes = new ArrayList();
		List<String> campaignHashesOfAbxWithoutSavedVariant = new ArrayList<>();

		for (InAppDefinition inAppDefinition : filteredDefinitions) {
			final String contentType = inAppDefinition.getContents().getType();//type of campaign: AB, ONE or ABx
			final String campaignHash = inAppDefinition.getCampaignHash(); //campaign hash
			final Boolean isSegment = inAppDefinition.getAudience().getIsSegment();
			final Boolean forceSegment = inAppDefinition.getAudience().getForceSegment();

			// ABx campaigns reuse a stored variant only if it still exists. Otherwise the hash is
			// queued so the server picks the variant. Queued ABx definitions are not saved here.
			if (contentType.equals(InAppContentType.ABx.name())) {
				String chosenVariant = inAppCacheManager.getChosenVariantIdForCampaign(campaignHash);
				if (chosenVariant != null) {
					List<Variant> variantsListWithEmpty = filterUnChosenVariants(inAppDefinition.getContents().getVariants(), chosenVariant);
					// The stored id no longer matches any variant, so the server is asked again,
					// just as when nothing is stored.
					if (variantsListWithEmpty.size() == 0) {
						campaignHashesOfAbxWithoutSavedVariant.add(campaignHash); //saving hash to list which later will be used to retrieve save
						//variant information for this specific campaign
					}
					if (variantsListWithEmpty.size() == 1) {
						inAppDefinition.getContents().setVariants(variantsListWithEmpty);
						// Saved only when the campaign is not a segment campaign, or is forced. A
						// forced campaign has its segment checked later, at render time.
						if (!(isSegment) || forceSegment) {
							inAppCacheManager.saveInAppDefinitionAndTriggers(inAppDefinition);
						}
					}
				} else {
					campaignHashesOfAbxWithoutSavedVariant.add(campaignHash); //saving hash to list which later will be used to retrieve save
					//variant information for this specific campaign
				}
				// Non-forced segment campaigns are queued for the membership check whatever their
				// variant state.
				if (isSegment && !forceSegment) {
					segmentHashes.add(campaignHash);
				}
			}
			// AB variants are always settled on the device. A stored id is reused while it still
			// matches a variant. Otherwise a new draw replaces and re-saves it.
			if (contentType.equals(InAppContentType.AB.name())) {
				DebugLogger.logDebug("InApp section AB started");
				String chosenVariant = inAppCacheManager.getChosenVariantIdForCampaign(campaignHash);
				if (chosenVariant != null) {
					List<Variant> variantsListWithEmpty = filterUnChosenVariants(inAppDefinition.getContents().getVariants(), chosenVariant);
					if (variantsListWithEmpty.size() == 0) {
						List<Variant> chosenVariantList = chooseAndSaveVariant(inAppDefinition);
						inAppDefinition.getContents().setVariants(chosenVariantList);
					}
					if (variantsListWithEmpty.size() == 1) {
						inAppDefinition.getContents().setVariants(variantsListWithEmpty);
					}
				} else {
					List<Variant> chosenVariantList = chooseAndSaveVariant(inAppDefinition);
					inAppDefinition.getContents().setVariants(chosenVariantList);
				}
				// Non-forced segment campaigns wait for the server's membership answer before
				// being stored. All others are stored now.
				if (isSegment && !forceSegment) {
					segmentHashes.add(campaignHash);
				} else {
					inAppCacheManager.saveInAppDefinitionAndTriggers(inAppDefinition);
				}
			}

			// ONE campaigns have no variant choice. They are either queued for the segment check
			// or saved as they are.
			if (contentType.equals(InAppContentType.ONE.name())) {
				DebugLogger.logDebug("InApp section ONE started : " + campaignHash);
				if (isSegment && !forceSegment) {
					segmentHashes.add(campaignHash);
				} else {
					DebugLogger.logDebug("Saving campaign to cache: " + inAppDefinition.getCampaignHash());
					inAppCacheManager.saveInAppDefinitionAndTriggers(inAppDefinition);
				}
			}
		}

		// When nothing needs the server, the round completes here. Otherwise completion comes from
		// the makeSegmentAndAbxCheck callbacks, which return at once in this case, so completion
		// runs once per round.
		if (campaignHashesOfAbxWithoutSavedVariant.isEmpty() && segmentHashes.isEmpty()) {
			onDefinitionDownloadingProcessCompleted();
		}

		makeSegmentAndAbxCheck(
				filteredDefinitions,
				campaignHashesOfAbxWithoutSavedVariant,
				segmentHashes
		);

		// Prefetching control group membership at download time depends on a setting. Without it,
		// membership is fetched lazily during the search.
		if (Ixlera.settings.inAppMessaging.checkGlobalControlGroupsOnDefinitionsFetch) {
			checkGlobalControlGroupsForGCGUuids(filteredDefinitions);
		}

	}

	/**
	 * Returns the first row whose client is in the group, or null if there is none. The search
	 * then leaves the global flag unset.
	 */
	private InAppGCGInfo isActiveGCG(List<InAppGCGInfo> inAppGCGInfos) {
		for (InAppGCGInfo gcgInfo : inAppGCGInfos) {
			if (gcgInfo.isInGCG()) {
				return gcgInfo;
			}
		}
		return null;
	}

	/**
	 * Waits on the task's result through get(). Any exception, including interruption, is printed
	 * and treated as background.
	 */
	private boolean isApplicationCurrentlyInForeground() {
		try {
			return new IxleraForegroundCheckTask().execute(Ixlera.getApplicationContext()).get();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Sends the queued segment and ABx hashes in one request. On success, unconfirmed segment
	 * campaigns are deleted, the server's answers are applied, and the round completes. On error,
	 * every queued segment campaign is deleted and queued ABx campaigns stay unsaved. The round
	 * still completes so buffered events can flow.
	 */
	private void makeSegmentAndAbxCheck(
			List<InAppDefinition> inAppDefinitions,
			List<String> abxCampaignHashes,
			List<String> segmentCampaignHashes
	) {

		if (abxCampaignHashes.isEmpty() && segmentCampaignHashes.isEmpty()) {
			return;
		}

		CheckAbxAndSegmentPayload checkAbxAndSegmentPayload = new CheckAbxAndSegmentPayload(
				segmentCampaignHashes,
				abxCampaignHashes
		);
		DisposableUtils.dispose(checkSegmentAndAbxDisposable);
		checkSegmentAndAbxDisposable = webService.checkAbxAndSegments(checkAbxAndSegmentPayload)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.map(new Function<CheckAbxAndSegment, CheckAbxAndSegment>() {
					@Override
					public CheckAbxAndSegment apply(CheckAbxAndSegment checkAbxAndSegment) throws Exception {
						return checkAbxAndSegment;
					}
				})
				.subscribe(new Consumer<CheckAbxAndSegment>() {
					@Override
					public void accept(CheckAbxAndSegment checkAbxAndSegmentResponse) throws Exception {
						//Clearing segments of unawailable in app messages
						deleteDefinitionsOutOfSegment(
								checkAbxAndSegmentResponse,
								segmentCampaignHashes
						);
						updateSegmentsAndAbxVariantsInDefinitions(
								checkAbxAndSegmentResponse,
								inAppDefinitions
						);
						onDefinitionDownloadingProcessCompleted();
					}
				}, new Consumer<Throwable>() {
					@Override
					public void accept(Throwable throwable) throws Exception {
						DebugLogger.logError(throwable.getMessage());
						deleteDefinitionsOutOfSegment(
								null,
								segmentCampaignHashes
						);
						onDefinitionDownloadingProcessCompleted();
					}
				}, Functions.EMPTY_ACTION);
	}

	/**
	 * Only the first completion replays buffered events, and only in the foreground. Every
	 * completion clears the in-progress flag and calls prepareTimeLimit.
	 * inAppCron.isTimeLimitPassed later reads that when a non-forced check decides whether to
	 * download again.
	 */
	private void onDefinitionDownloadingProcessCompleted() {
		if (!areDefinitionsDownloaded) {
			if (isApplicationInForeground) {
				inAppEventBufferHelper.triggerCachedEvents();
			}
			areDefinitionsDownloaded = true;
		}
		isDownloadingProcessStarted = false;
		inAppCron.prepareTimeLimit();
	}

	/**
	 * Returns the request without subscribing. The search chain adds schedulers and error
	 * handling.
	 */
	private Observable<CheckGlobalControlGroup> fetchGCG(List<String> gcgIDs) {
		return webService.checkGlobalControlGroup(gcgIDs);
	}

	/**
	 * Uses the first variant's id, so the definition is expected to be narrowed to its chosen
	 * variant already. A null context becomes an empty map. Passes null as the first service
	 * argument, where showTestInApp passes true.
	 */
	private Observable<RenderJinja> renderJinjaOrForceCheckSegment(
			InAppDefinition inAppDefinition,
			HashMap<String, Object> additionalParams,
			Event event,
			Boolean shouldRender
	) {
		CampaignDetails campaignDetails = new CampaignDetails(
				inAppDefinition.getCampaignHash(),
				inAppDefinition.getContents().getVariants().get(0).getId(),
				shouldRender
		);
		RenderJinjaContext renderJinjaContext = new RenderJinjaContext(
				additionalParams == null ? new HashMap<String, Object>() : additionalParams,
				event
		);
		RenderJinjaOrCheckSegmentPayload renderJinjaOrCheckSegmentPayload = new RenderJinjaOrCheckSegmentPayload(
				renderJinjaContext,
				campaignDetails
		);
		return webService.renderJinjaOrForceCheckSegment(null, renderJinjaOrCheckSegmentPayload);
	}

	/**
	 * The whole search runs as side effects inside the chain. The resulting Disposable is not
	 * kept, which is what the CheckResult suppression covers.
	 */
	@SuppressLint("CheckResult")
	private void searchForCampaignToBeShown(final List<InAppDefinition> inAppDefinitions, final Event event) {
		if (inAppDefinitions.isEmpty()) {
			return;
		}
		// Sorting happens in place on the list passed in, in ascending priority order. Definitions
		// that are filtered out by the shown-campaign check, time conditions or capping never
		// reach the control group step.
		Observable<RenderJinjaBundle> result = Observable.fromIterable(sortDefinitiontsByPriority(inAppDefinitions))
				.filter(inAppDefinition -> !inAppRenderingManager.isCampaignCurrentlyShown())
				.filter(inAppCacheManager::isTimeConditionsPassed)
				.filter(inAppDefinition -> checkCappingAndSendEvent(inAppDefinition))
				.concatMap(new Function<InAppDefinition, ObservableSource<ControlGroupBundle>>() {
					@Override
					public ObservableSource<ControlGroupBundle> apply(final InAppDefinition inAppDefinition) throws Throwable {

						// One bundle per definition carries the control group flags through the
						// later steps. The local group is active when the first variant's type is
						// CONTROL_GROUP.
						final ControlGroupBundle controlGroupBundle = new ControlGroupBundle();
						controlGroupBundle.setInAppDefinition(inAppDefinition);
						if (inAppDefinition.getContents().getVariants().get(0).getType().equals(VariantType.CONTROL_GROUP.name())) {
							controlGroupBundle.setLocalControlGroupActive(Boolean.TRUE);
						}

						if (!inAppDefinition.getOptions().getUsesGlobalControlGroups().isEmpty()) {
							DebugLogger.logDebug("GCG checking from db");

							final String uuid = Client.getUuid();
							// Cached membership rows take priority. If any rows exist for these
							// groups and this uuid, the decision is made without a network call,
							// and no active row means no global flag.
							List<InAppGCGInfo> list = inAppCacheManager.searchForGCG(inAppDefinition.getOptions().getUsesGlobalControlGroups(), uuid);

							if (!list.isEmpty()) {
								InAppGCGInfo activeGCGInfo = isActiveGCG(list);
								if (activeGCGInfo != null) {
									controlGroupBundle.setGlobalControlGroupActive(Boolean.TRUE);
									controlGroupBundle.setActiveGlobalControlGroupUuid(activeGCGInfo.getControlGroupUuid());
								}
								DebugLogger.logDebug("gcg active is: " + controlGroupBundle.isGlobalControlGroupActive()
										+ " uuid: " + controlGroupBundle.getActiveGlobalControlGroupUuid());
								return Observable.just(controlGroupBundle);
							} else {
								DebugLogger.logDebug("no gcg in storage found next step");
								// No cached rows, so the backend is needed. When "check_gcg" is
								// not allowed, the bundle is marked as unable to continue instead
								// of calling.
								boolean isAllowed = circuitBreakerManager.isRequestAllowed("check_gcg");
								DebugLogger.logDebug("request can be executed: " + isAllowed);

								if (isAllowed) {
									DebugLogger.logDebug("Can call to backend");
									// HTTP status 500 or above counts as a failure for
									// "check_gcg". Every error sends a render-fail event and
									// resumes with an empty source. This definition then drops
									// out, and concatMap moves to the next one.
									Function onControlGroupsError = (Function<Throwable, ObservableSource>) throwable -> {
										if (throwable instanceof HttpException) {
											HttpException httpException = (HttpException) throwable;
											if (httpException.code() >= 500) {
												circuitBreakerManager.recordFailure("check_gcg");
											}
										}
										DebugLogger.logDebug("error resume next");
										Logger.logDebug(this, "Failed to check control groups: " + throwable.getClass().getSimpleName());
										sendRenderFailEvent(
												inAppDefinition.getCampaignHash(),
												inAppDefinition.getContents().getVariants().get(0).getId(),
												"Error while fetching control groups: " + throwable.getMessage()
										);
										return ObservableEmpty.INSTANCE;
									};
									return new ObservableOnErrorNext<>(
											fetchGCG(inAppDefinition.getOptions().getUsesGlobalControlGroups()),
											onControlGroupsError
									)
											.subscribeOn(Schedulers.io())
											.observeOn(Schedulers.io())
											.map(new Function<CheckGlobalControlGroup, ControlGroupBundle>() {
												@Override
												public ControlGroupBundle apply(CheckGlobalControlGroup checkGlobalControlGroup) throws Exception {
													// For a known client, the first true entry becomes
													// the active group, all entries are cached and a
													// success is recorded. If the client is unknown or
													// there is no data, a failure is recorded and the
													// bundle is stopped.
													if (checkGlobalControlGroup.getData() != null
															&& checkGlobalControlGroup.getData().getClientKnown()) {
														for (Map.Entry<String, Boolean> entry : checkGlobalControlGroup.getData().getControlGroupsHashmap().entrySet()) {
															if (entry.getValue()) {
																controlGroupBundle.setGlobalControlGroupActive(Boolean.TRUE);
																controlGroupBundle.setActiveGlobalControlGroupUuid(entry.getKey());
																break;
															}
														}
														handleGlobalControlGroup(checkGlobalControlGroup);
														circuitBreakerManager.recordSuccess("check_gcg");
													} else {
														circuitBreakerManager.recordFailure("check_gcg");
														controlGroupBundle.setCanContinueProcessing(Boolean.FALSE);
													}
													return controlGroupBundle;
												}
											});
								} else {
									DebugLogger.logDebug("Cannot continue processing");
									controlGroupBundle.setCanContinueProcessing(Boolean.FALSE);
								}
							}
						}
						// Reached by definitions with no global groups and by bundles denied by
						// circuitBreakerManager.
						return Observable.just(controlGroupBundle);
					}
				})
				.filter(new ControlGroupBundleOperator())
				.concatMap(new Function<ControlGroupBundle, ObservableSource<RenderJinjaBundle>>() {
					@Override
					public ObservableSource<RenderJinjaBundle> apply(final ControlGroupBundle controlGroupBundle) throws Exception {
						final InAppDefinition inAppDefinition = controlGroupBundle.getInAppDefinition();
						final ControlGroupsInfo controlGroupsInfo = new ControlGroupsInfo(
								controlGroupBundle.isGlobalControlGroupActive(),
								controlGroupBundle.isLocalControlGroupActive(),
								controlGroupBundle.getActiveGlobalControlGroupUuid()
						);

						//Checking if variant should be chosen by backend
						if (inAppDefinition.getAudience().getForceSegment()) {
							final Variant variant = inAppDefinition.getContents().getVariants().get(0);
							Boolean shouldRender = true;
							if (controlGroupBundle.isAnyControlGroupActive()) {
								shouldRender = false;
							}
							final InAppMessageData inAppMessageData = new InAppMessageData(
									inAppDefinition.getCampaignHash(),
									variant.getId(),
									inAppDefinition.getOptions().getAdditionalParameters(),
									Boolean.FALSE
							);
							// Context is asked from the app listener. With the default NULL
							// listener it may be null, and renderJinjaOrForceCheckSegment replaces
							// null with an empty map.
							HashMap<String, Object> context = callback.onContextFromAppRequired(inAppMessageData);

							// A failed call reports render-fail and resumes empty, so the search
							// moves on to the next definition.
							Function onForceCheckSegmentError = (Function<Throwable, ObservableSource>) throwable -> {
								Logger.logDebug(
										this,
										"Failed to force check segment: " + throwable.getClass().getSimpleName()
								);
								sendRenderFailEvent(
										inAppDefinition.getCampaignHash(),
										inAppDefinition.getContents().getVariants().get(0).getId(),
										throwable.getMessage()
								);
								return ObservableEmpty.INSTANCE;
							};
							// An effectively final copy, needed because the map function below
							// captures it.
							final Boolean shouldRenderResult = shouldRender;
							return new ObservableOnErrorNext<>(
									renderJinjaOrForceCheckSegment(inAppDefinition, context, event, shouldRender),
									onForceCheckSegmentError
							).subscribeOn(Schedulers.io())
									.observeOn(Schedulers.io())
									.map(new Function<RenderJinja, RenderJinjaBundle>() {
										@Override
										public RenderJinjaBundle apply(RenderJinja renderJinja) throws Exception {
											final RenderJinjaBundle renderJinjaBundle = new RenderJinjaBundle(
													renderJinja,
													shouldRenderResult,
													inAppDefinition,
													controlGroupsInfo
											);
											renderJinjaBundle.setForceCheckSegment(Boolean.TRUE);
											return renderJinjaBundle;
										}
									});
						} else {

							//Checking if variant should be displayed
							final Variant variant = inAppDefinition.getContents().getVariants().get(0);
							// A control group blocks display without any server call. The bundle
							// is marked finished with no render data, so the search ends on this
							// definition without showing anything.
							if (controlGroupBundle.isAnyControlGroupActive()) {
								handleControlGroupBundleAndSendEvent(inAppDefinition.getCampaignHash(), variant.getId(), controlGroupsInfo);
								RenderJinjaBundle renderJinjaBundleWithBadResult = new RenderJinjaBundle();
								//Marks the search as finished so no further definitions are processed
								renderJinjaBundleWithBadResult.setSearchFinished(true);
								return Observable.just(renderJinjaBundleWithBadResult);
							} else if (variant.getIsDynamic()) {
								final InAppMessageData inAppMessageData = new InAppMessageData(
										inAppDefinition.getCampaignHash(),
										variant.getId(),
										inAppDefinition.getOptions().getAdditionalParameters(),
										Boolean.FALSE
								);
								HashMap<String, Object> context = callback.onContextFromAppRequired(inAppMessageData);
								Function onRenderJinjaError = (Function<Throwable, ObservableSource>) throwable -> {
									Logger.logDebug(
											this,
											"Failed to render jinja: " + throwable.getClass().getSimpleName()
									);
									sendRenderFailEvent(
											inAppDefinition.getCampaignHash(),
											inAppDefinition.getContents().getVariants().get(0).getId(),
											throwable.getMessage()
									);
									return ObservableEmpty.INSTANCE;
								};
								return new ObservableOnErrorNext<>(
										renderJinjaOrForceCheckSegment(
												inAppDefinition,
												context,
												event,
												true
										),
										onRenderJinjaError
								)
										.subscribeOn(Schedulers.io())
										.observeOn(Schedulers.io())
										.map(new Function<RenderJinja, RenderJinjaBundle>() {
											@Override
											public RenderJinjaBundle apply(RenderJinja renderJinja) throws Exception {
												RenderJinjaBundle renderJinjaBundle = new RenderJinjaBundle(
														renderJinja,
														true,
														inAppDefinition,
														controlGroupsInfo
												);
												renderJinjaBundle.setDynamic(true);
												return renderJinjaBundle;
											}
										});

							} else {
								//Show non dynamic InApp message
								Variant variantToDisplay = inAppDefinition.getContents().getVariants().get(0);
								showInApp(variantToDisplay, inAppDefinition.getCampaignHash(), inAppDefinition.getOptions());
								RenderJinjaBundle renderJinjaBundleWithBadResult = new RenderJinjaBundle();
								//Marks the search as finished so no further definitions are processed
								renderJinjaBundleWithBadResult.setSearchFinished(true);
								return Observable.just(renderJinjaBundleWithBadResult).subscribeOn(Schedulers.io());
							}
						}
					}
				})
				.concatMap(new Function<RenderJinjaBundle, ObservableSource<RenderJinjaBundle>>() {
					@Override
					public ObservableSource<RenderJinjaBundle> apply(RenderJinjaBundle renderJinjaBundle) throws Exception {
						RenderJinja renderJinja = renderJinjaBundle.getRenderJinja();
						//Handle check force segment
						if (renderJinjaBundle.getForceCheckSegment()) {
							if (renderJinja != null && renderJinja.getData() != null) {
								if (renderJinjaBundle.getShouldRender()) {
									showInApp(renderJinja.getData().getVariant(), renderJinja.getData().getCampaignHash(), renderJinjaBundle.getInAppDefinition().getOptions());
									renderJinjaBundle.setSearchFinished(true);
								} else {
									handleControlGroupBundleAndSendEvent(
											renderJinja.getData().getCampaignHash(),
											renderJinja.getData().getVariant().getId(),
											renderJinjaBundle.getControlGroupsInfo()
									);
									renderJinjaBundle.setSearchFinished(true);
								}
							}
						}
						//Handle show dynamic
						if (renderJinjaBundle.getDynamic()) {
							if (renderJinja != null && renderJinja.getData() != null) {
								showInApp(renderJinja.getData().getVariant(), renderJinja.getData().getCampaignHash(), renderJinjaBundle.getInAppDefinition().getOptions());
								renderJinjaBundle.setSearchFinished(true);
							}

						}
						return Observable.just(renderJinjaBundle);
					}
				});

		//Stops taking results once a bundle marks the search as finished
		Observable<RenderJinjaBundle> limitedResult = new ObservableTakeWhile<>(
				result,
				(Predicate<RenderJinjaBundle>) renderJinjaBundle -> !renderJinjaBundle.isSearchFinished()
		);

		// onNext does nothing, because all effects happen inside the chain. Errors that escape the
		// per-request handlers are only logged.
		limitedResult.subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new Consumer<RenderJinjaBundle>() {
			@Override
			public void accept(RenderJinjaBundle renderJinjaBundle) throws Exception {
			}
		}, new Consumer<Throwable>() {
			@Override
			public void accept(Throwable throwable) throws Exception {
				Logger.logDebug(this, "Error while searching for inapp: " + throwable.getMessage());
				throwable.printStackTrace();
			}
		}, Functions.EMPTY_ACTION);
	}

	/**
	 * The definition's additional parameters are added after the id, variantId and uuid keys.
	 */
	private void sendCappingBlockedEvent(Variant variant, String campaignHash, HashMap<String, Object> params) {
		final TrackerParams trackerParams = new TrackerParams.Builder()
				.add("id", campaignHash)
				.add("variantId", variant.getId())
				.add("uuid", Client.getUuid())
				.addAll(params)
				.build();

		final CustomEvent event = new CustomEvent("inApp.capping", "In-app message render was blocked by capping", trackerParams);
		Tracker.send(event);
	}

	/**
	 * Every reason is prefixed with "Connection Issue: ", including errors that did not come from
	 * the network, such as an unknown client.
	 */
	private void sendRenderFailEvent(String campaignHash, String variantId, String error) {
		TrackerParams params = new TrackerParams.Builder()
				.add("uuid", Client.getUuid())
				.add("error", "Connection Issue: " + error)
				.add("id", campaignHash)
				.add("variantId", variantId)
				.build();
		CustomEvent instance = new CustomEvent("inApp.renderFail", "In-app message render failed", params);
		Tracker.send(instance);
	}

	/**
	 * All non-test displays pass false as the last flag. Test messages use showTestingInApp
	 * instead.
	 */
	private void showInApp(Variant variant, String campaignHashOfVariant, Options options) {
		inAppRenderingManager.show(variant, campaignHashOfVariant, options, false);
	}

	/**
	 * Sorts the caller's list in place in ascending priority order. Example: priorities [3, 1, 2]
	 * become [1, 2, 3]. Collections.sort is stable, so equal priorities keep their stored order.
	 */
	private List<InAppDefinition> sortDefinitiontsByPriority(List<InAppDefinition> inAppDefinitions) {
		Collections.sort(inAppDefinitions, new Comparator<InAppDefinition>() {
			@Override
			public int compare(InAppDefinition lhs, InAppDefinition rhs) {
				// -1 - less than, 1 - greater than, 0 - equal
				return lhs.getOptions().getPriority().compareTo(
						rhs.getOptions().getPriority());
			}
		});
		return inAppDefinitions;
	}

	/**
	 * Only entries confirmed as segment members are applied. A server variant id is stored and
	 * narrows the variants; an id that matches no variant leaves the list empty. Entries whose
	 * hash is not among the downloaded definitions are skipped. All updated definitions are saved
	 * in one batch.
	 */
	private void updateSegmentsAndAbxVariantsInDefinitions(CheckAbxAndSegment abxAndSegment, List<InAppDefinition> inAppDefinitions) {
		//Updating definitions with Abx chosen by backend and writing them into database
		List<AbxAndSegmentDetails> abxAndSegmentDetailsList = abxAndSegment.getData().getCampaigns();
		List<InAppDefinition> definitionsToBeUpdated = new ArrayList<>();
		for (AbxAndSegmentDetails abxAndSegmentDetails : abxAndSegmentDetailsList) {
			if (abxAndSegmentDetails.getIsSegment()) {
				InAppDefinition inAppDefinition = getDefinitionByCampaignHash(
						abxAndSegmentDetails.getCampaignHash(),
						inAppDefinitions
				);
				if (inAppDefinition == null) {
					continue;
				}
				if (abxAndSegmentDetails.getIsSegment() != null) {
					inAppDefinition.getAudience().setIsSegment(abxAndSegmentDetails.getIsSegment());
				}
				if (abxAndSegmentDetails.getVariantId() != null) {
					List<Variant> variantsListWithEmpty = filterUnChosenVariants(
							inAppDefinition.getContents().getVariants(),
							abxAndSegmentDetails.getVariantId()
					);
					inAppCacheManager.saveVariant(inAppDefinition.getCampaignHash(), abxAndSegmentDetails.getVariantId());
					inAppDefinition.getContents().setVariants(variantsListWithEmpty);
				}
				definitionsToBeUpdated.add(inAppDefinition);
			}
		}
		inAppCacheManager.saveInAppDefinitionsAndTriggers(definitionsToBeUpdated);
	}

	/**
	 * Checks if in-apps are available and downloads them.
	 */
	@Override
	public void checkAvailableInApps(Boolean forceRefresh) {
		// Nothing runs while the SDK is disabled.
		if (!Ixlera.settings.sdk.isSDKEnabled()) {
			return;
		}
		// A call that arrives while a round is running is dropped, even a forced one. For example,
		// the forced refresh from onClientContextChanged does nothing if a download is already in
		// progress.
		if (!isDownloadingProcessStarted) {
			isDownloadingProcessStarted = true;
			checkInappDefinitions(forceRefresh);
		}
	}

	/**
	 * Expired cache entries are cleared on both paths. A forced check always downloads. Otherwise
	 * the cron decides. When no refresh is due, the cached definitions count as downloaded at
	 * once, and buffered events are replayed in the foreground.
	 */
	public void checkInappDefinitions(Boolean force) {
		if (force) {
			inAppCacheManager.clearExpiredDefinitionsAndVariantsAndGCGFromCache();
			retrieveInappDefinitions();
		} else {
			inAppCacheManager.clearExpiredDefinitionsAndVariantsAndGCGFromCache();
			boolean timeLimitPassed = inAppCron.isTimeLimitPassed();

			if (timeLimitPassed) {
				retrieveInappDefinitions();
			} else {
				if (isApplicationInForeground) {
					inAppEventBufferHelper.triggerCachedEvents();
				}
				areDefinitionsDownloaded = true;
				isDownloadingProcessStarted = false;
			}
		}
	}

	@Override
	public void checkMatchingCampaigns(Event event) {
		try {
			DebugLogger.logDebug("CheckMatchingCampaigns: for event: " + event.getAction());
			// Events are buffered until definitions are available and the app is in the
			// foreground. Any exception during matching is logged and swallowed, and that event is
			// not retried.
			if (!areDefinitionsDownloaded || !isApplicationInForeground) {
				inAppEventBufferHelper.saveEventForInAppBuffer(event);
			} else {
				showMatchingCampaign(event);
			}
		} catch (Exception e) {
			DebugLogger.logError("Error CheckMatchingCampaigns: " + e.getMessage());
		}
	}

	@Override
	public Boolean isCampaignShown() {
		return inAppRenderingManager.isCampaignCurrentlyShown();
	}

	@Override
	public void onClientContextChanged() {
		// Cached membership for the current uuid is cleared so it is fetched again. When an
		// account id exists, stored display, variant and definition rows are re-tagged with the
		// current uuid. A forced refresh follows.
		inAppCacheManager.clearGCGForUuid(Client.getUuid());
		if (accountManager.getAccountId() != null) {
			inAppCacheManager.updateClientIdInDisplayTable(Client.getUuid());
			inAppCacheManager.updateClientIdInVariantsTable(Client.getUuid());
			inAppCacheManager.updateClientIdInDefinitionsTable(Client.getUuid());
		}
		checkAvailableInApps(true);
	}

	@Override
	public void registerInAppListener(OnInAppListener callback) {
		// A null listener is ignored, and the previous one stays. The same listener is given to
		// the rendering manager so both use the same one. removeInAppListener resets both to NULL.
		if (callback != null) {
			this.callback = callback;
			inAppRenderingManager.setInAppListener(callback);
		}
	}

	@Override
	public void removeInAppListener() {
		this.callback = OnInAppListener.NULL;
		inAppRenderingManager.setInAppListener(OnInAppListener.NULL);
	}

	public void retrieveInappDefinitions() {
		DisposableUtils.dispose(inappDisposable);
		// Results are handled on the main thread, where handleInAppDefinitions and its storage
		// calls run. The error path sets the same flags and time limit as a completed round, but
		// does not replay buffered events.
		inappDisposable = webService.getDefinitions()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Consumer<DefinitionSegments>() {
					@Override
					public void accept(DefinitionSegments definitionSegments) throws Exception {
						handleInAppDefinitions(definitionSegments);
					}
				}, new Consumer<Throwable>() {
					@Override
					public void accept(Throwable throwable) throws Exception {
						DebugLogger.logError("Error while processing definitions: " + throwable.getMessage());
						areDefinitionsDownloaded = true;
						isDownloadingProcessStarted = false;
						inAppCron.prepareTimeLimit();
					}
				}, Functions.EMPTY_ACTION);
	}

	@Override
	public void setCampaignIsShown(Boolean state) {
		// Forwards to the rendering manager, whose flag drives the shown-campaign filter in the
		// search.
		inAppRenderingManager.setIsCampaignCurrentlyShown(state);
	}

	public void showMatchingCampaign(Event event) {
		DebugLogger.logDebug("Checking if event matches triggers. Event: " + event.getAction());
		// Path: triggers stored for the event's action, then their campaign hashes, then the
		// stored definitions, then the expression check, then the search. When no trigger matches,
		// nothing happens.
		List<InAppTrigger> inAppTriggers = inAppCacheManager.searchForTrigger(event.getAction());
		if (inAppTriggers.size() > 0) {
			List<String> hashesTriggers = getCampaignHashesFromTriggers(inAppTriggers);
			List<InAppDefinition> inAppDefinitions = inAppCacheManager.getDefinitionsByCampaignHash(hashesTriggers);
			DebugLogger.logDebug("InApps matching trigger: " + inAppDefinitions.size());
			List<InAppDefinition> inAppDefinitionsFullfilled = checkExpressions(event, inAppDefinitions);
			DebugLogger.logDebug("InApps matching trigger after expressions check: " + inAppDefinitionsFullfilled.size());
			searchForCampaignToBeShown(inAppDefinitionsFullfilled, event);
		}
	}

	@Override
	public void showTestInApp(String id, String variantId) {
		CampaignDetails campaignDetails = new CampaignDetails(id, variantId, true);
		HashMap<String, Object> additionalParams = callback.onContextFromAppRequired(
				new InAppMessageData(id, variantId, new HashMap<>(), true)
		);

		RenderJinjaContext renderJinjaContext = new RenderJinjaContext(
				additionalParams == null ? new HashMap<>() : additionalParams
		);
		RenderJinjaOrCheckSegmentPayload renderJinjaOrCheckSegmentPayload = new RenderJinjaOrCheckSegmentPayload(
				renderJinjaContext,
				campaignDetails
		);

		try {
			// blockingFirst holds the calling thread until the server answers. Any failure,
			// including missing data, is only logged, and nothing is shown.
			RenderJinja renderJinja = webService.renderJinjaOrForceCheckSegment(true, renderJinjaOrCheckSegmentPayload)
					.subscribeOn(Schedulers.io()).blockingFirst();
			inAppRenderingManager.showTestingInApp(
					renderJinja.getData().getVariant(),
					renderJinja.getData().getCampaignHash()
			);
		} catch (Exception e) {
			Logger.logDebug(this, "Failed to render jinja or check force segment: " + e.getMessage());
			DebugLogger.logError("Rendering Jinja or Force check segment failed due to connection error");
		}
	}

}
