/*
 * Vertical tab list form for the settings page. The constructor wires the list view, adapter and
 * listeners, and setTabNodes fills the adapter. Selecting a position highlights it, informs the
 * PositionListener and has the linked SetPageForm load that tab's node. setPageForm and
 * setTabNodes must be called before a selection can bind content, since activateNode reads both. A
 * silent selection only moves the list highlight, and the static accessors let the listener
 * classes in this package reach the root view, list, adapter and RaptorContext.
 */
package app.setting.ability;

import android.view.KeyEvent;
import android.view.ViewGroup;

import com.youku.bluray.usersettings.SetPageForm;
import com.youku.raptor.framework.RaptorContext;
import com.youku.raptor.framework.focus.interfaces.ISelector;
import com.youku.raptor.framework.resource.ResourceKit;
import com.youku.tv.uiutils.DebugConfig;
import com.youku.tv.uiutils.log.Log;
import com.youku.uikit.form.FormBase;
import com.youku.uikit.model.entity.ETabNode;
import com.youku.uikit.widget.GridSpacingItemDecoration;
import com.youku.uikit.widget.TabListVerticalView;

import java.util.List;

public class SetTabListForm extends FormBase {
    public TabListVerticalView tabList;
    public TabAdapter listAdapter;
    /**
     * -1 means no tab is selected; setCurrentPosition(-1) also turns the adapter's list focus
     * state off.
     */
    public int selectedPosition = -1;
    public List<ETabNode> tabNodes;
    public SetPageForm setPageForm;

    /**
     * Set by selectPositionSilently; selecting a tab clears it.
     */
    public boolean suppressCallback = false;
    /**
     * Set to true by every key event that passes through dispatchKeyEvent and reset to false in
     * onResume; nothing in this class reads it.
     */
    public boolean usingKeyInput = true;
    /**
     * Optional; when set, setCurrentPosition reports every position change to it, but
     * selectPositionSilently does not.
     */
    public PositionListener positionListener;

    public SetTabListForm(RaptorContext raptorContext, ViewGroup viewGroup) {
        super(raptorContext, viewGroup);

        // initViews runs during construction, so the list and adapter exist before any other
        // method can be called.
        initViews();
    }

    /**
     * rootViewOf and containerOf return the same root view.
     */
    public static ViewGroup rootViewOf(SetTabListForm form) {
        return form.mRootView;
    }

    public static ViewGroup containerOf(SetTabListForm form) {
        return form.mRootView;
    }

    public static TabAdapter getAdapter(SetTabListForm form) {
        return form.listAdapter;
    }

    public static TabListVerticalView getTabList(SetTabListForm form) {
        return form.tabList;
    }

    public static RaptorContext contextOf(SetTabListForm form) {
        return form.mRaptorContext;
    }

    /**
     * Returns the same RaptorContext as contextOf.
     */
    public static RaptorContext eventContextOf(SetTabListForm form) {
        return form.mRaptorContext;
    }

    @Override
    public ViewGroup getContentView() {
        return this.tabList;
    }

    @Override
    public boolean hasFocus() {
        return this.tabList != null && this.tabList.hasFocus();
    }

    @Override
    public void requestFocus() {
    	if(DebugConfig.DEBUG){
			Log.d("SetTabListForm", "SetTabListForm requestFocus");
		}
        // In touch mode no focus is requested and the adapter's list focus state is left
        // unchanged.
        if(this.mRootView.isInTouchMode()){
            return;
        }
        if (this.tabList != null) {
            this.tabList.requestFocus();
            if(listAdapter != null){
            	listAdapter.setListFocusState(true);
            }
        }
    }

    public void setPageForm(SetPageForm setPageForm) {
        this.setPageForm = setPageForm;
    }

    public void selectPosition(int pos) {
        // The silently selected start tab counts as the default position until a tab is selected.
        this.suppressCallback = false;
        this.setCurrentPosition(pos);
        // While up or down is held, activation is deferred: TabLongPressCallback activates the
        // finally selected tab when the long press ends, so content is not bound for every tab
        // passed on the way.
        if(this.tabList.isUpDownKeyLongPressed()){
            return;
        }
        activateNode(pos);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Marks key input for each key event before the base class handles it.
        this.usingKeyInput = true;
        return super.dispatchKeyEvent(event);
    }

	@Override
    public void updateSelector(ISelector selector) {

    }

	@Override
	public boolean bindData(Object data, boolean flag) {
		return false;
	}

	@Override
	public boolean isScrolling() {
		return false;
	}

	@Override
	public boolean isDefaultPosition() {
		return suppressCallback;
	}

	@Override
	public boolean gotoDefaultPosition() {
		return false;
	}

	@Override
	public void onResume() {
		super.onResume();
		this.usingKeyInput = false;
	}

    public final void initViews() {
		// The root view must contain an rv_tab_item view of type TabListVerticalView, or the cast
		// or the calls after it fail.
		this.mRootView.setOnFocusChangeListener(new RequestFocusListener(this));
        this.tabList = (TabListVerticalView) this.mRootView.findViewById(R.id.rv_tab_item);
        // Adds 3 dp of item spacing, converted to pixels with the application context.
        this.tabList.addItemDecoration(new GridSpacingItemDecoration(0, ResourceKit.dpToPixel(this.mRaptorContext.getApplicationContext(), 3.0f)));
        this.tabList.setOnItemClickListener(new ItemClickListener(this));
        this.tabList.setOnFocusChangeListener(new ListFocusListener(this));
        this.tabList.setUpDownKeyLongPressedFinishedCallback(new TabLongPressCallback(this));
        this.tabList.addOnScrollListener(new TabScrollListener(this));
        // The adapter starts with no items; setTabNodes fills it.
        this.listAdapter = new TabAdapter(this.mRaptorContext, this.tabList, this);
        this.tabList.setAdapter(this.listAdapter);
        // The touch interceptor is attached only when the device reports touch mode.
        if (SettingEnvConfig.getInstance().isTouchModeEnabled()) {
            this.tabList.setOnTouchInterceptListener(new TabTouchInterceptor(this));
        }
    }



    /**
     * Records pos and sets the adapter's list focus state (false for -1, true for any other
     * value), then notifies the listener even when pos is unchanged.
     */
    public void setCurrentPosition(int pos) {
        this.selectedPosition = pos;
        if(this.listAdapter != null){
        	if(pos == -1){
        		this.listAdapter.setListFocusState(false);
        	}else{
        		this.listAdapter.setListFocusState(true);
        	}
        }
        if(this.positionListener != null){
            this.positionListener.onPositionChanged(pos);
        }
    }

    public void activateNode(int pos) {
        // Only an upper bound is checked: with three nodes, pos 2 binds the third node and pos 3
        // does nothing.
        if(this.tabNodes != null && this.tabNodes.size() > pos){
            try {
                // The steps run in order: set the node on the page form, refresh it through its
                // setting manager, bind its data, then post the exposure report. An exception at
                // any step skips the steps after it and is logged only in debug builds.
                ETabNode tabNode = this.tabNodes.get(pos);
                this.setPageForm.setTabNode(tabNode);
                this.setPageForm.getSettingManager().refreshTabNode(tabNode);
                this.setPageForm.bindTabData(tabNode, false);

                UtReportUtils.postSettingExposure(tabNode, this.setPageForm.getTBSInfo(),
                		"yingshi_setting");
            }catch (Exception e){
                if(DebugConfig.isDebug()){
                    Log.e("SetTabListForm",e.getMessage());
                }
            }
        }
    }

    public void setTabNodes(List<ETabNode> tabNodes) {
        // activateNode indexes this stored list by list position; notifyDataSetChanged redraws
        // every row.
        this.tabNodes = tabNodes;
        this.listAdapter.setItems(tabNodes);
        this.listAdapter.notifyDataSetChanged();
    }

    public boolean isSuppressCallback() {
        return suppressCallback;
    }

    public void setSuppressCallback(boolean suppressCallback) {
        this.suppressCallback = suppressCallback;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public interface PositionListener{
        void onPositionChanged(int pos);
    }

    public void selectPositionSilently(int pos) {
        // Moves only the list's selection: the adapter focus state, the PositionListener and the
        // page form's content are left as they were.
        this.suppressCallback = true;
        this.selectedPosition = pos;
        this.tabList.setSelectedPosition(pos);
    }
}
