/*
 * Wraps one project record and a server connection, and turns each operation into a REST call on
 * that connection: directory lookups, rename, delete, schedule and trigger management, flow
 * lookup, and metadata export and import. The static factory methods only build ScheduleBean
 * objects locally. A caller then passes one to addSchedule, which stamps this project's id on it
 * and posts it. The project bean is the only state kept between calls, and modify replaces it
 * after its post returns. The root-directory getters reload the directory list on every call, and
 * getDirById builds on them to search the tree depth-first.
 */
package com.norrolix.etl.driver;

import com.norrolix.common.util.DateUtil;
import com.norrolix.etl.api.model.DirBean;
import com.norrolix.etl.api.model.FlowBean;
import com.norrolix.etl.api.model.ProjectBean;
import com.norrolix.etl.api.model.ScheduleBean;
import com.norrolix.etl.api.model.TriggerBean;
import com.norrolix.common.service.ServiceException;
import com.norrolix.etl.api.ImpExpService;
import com.norrolix.etl.api.model.impexp.ProjectImpExpBean;
import com.norrolix.etl.api.util.XMLSerializer;

import java.util.Date;
import java.util.List;
import java.io.BufferedOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class Project {
    private Connection connection;
    /**
     * The held bean is never edited in place; modify swaps in a new instance instead.
     */
    private ProjectBean projectBean;

    public Project(Connection connection, ProjectBean projectBean) {
        this.connection = connection;
        this.projectBean = projectBean;
    }

    public Connection getConnection() {
        return connection;
    }

    public ProjectBean getProjectBean() {
        return projectBean;
    }

    /**
     * Fetches the directory list fresh on each call, so each root getter below costs one server
     * round trip.
     */
    public List<DirBean> getProjectDirs() {
        return connection.getList("/api/project/dirs?PROJECT_ID="+projectBean.getId(), DirBean.class);
    }

    /**
     * Returns the first listed directory whose object type is transformation, wrapped with a null
     * parent, or null if none is listed. The job, function and variable getters below repeat this
     * scan with a different type constant.
     */
    public TransformationDir getTransformationRootDir() {
        List<DirBean> projectDirs = getProjectDirs();
        for (DirBean dir: projectDirs) {
            if (dir.getObjType() == DirBean.OBJ_TYPE_TRANSFORMATION) {
                return new TransformationDir(this, null, dir);
            }
        }
        return null;
    }
    public JobDir getJobRootDir() {
        List<DirBean> projectDirs = getProjectDirs();
        for (DirBean dir: projectDirs) {
            if (dir.getObjType() == DirBean.OBJ_TYPE_JOB) {
                return new JobDir(this, null, dir);
            }
        }
        return null;
    }


    public FunctionDir getFunctionRootDir() {
        List<DirBean> projectDirs = getProjectDirs();
        for (DirBean dir: projectDirs) {
            if (dir.getObjType() == DirBean.OBJ_TYPE_PROJECT_FUNCTION) {
                return new FunctionDir(this, null, dir);
            }
        }
        return null;
    }

    public VariableDir getVariableRootDir() {
        List<DirBean> projectDirs = getProjectDirs();
        for (DirBean dir: projectDirs) {
            if (dir.getObjType() == DirBean.OBJ_TYPE_PROJECT_VARIABLE) {
                return new VariableDir(this, null, dir);
            }
        }
        return null;
    }

    /**
     * Unlike the other root getters, the schedule directory is built without a parent argument.
     */
    public ScheduleDir getScheduleRootDir() {
        List<DirBean> projectDirs = getProjectDirs();
        for (DirBean dir: projectDirs) {
            if (dir.getObjType()==DirBean.OBJ_TYPE_PROJECT_SCHEDULE) {
                return new ScheduleDir(this, dir);
            }
        }
        return null;
    }

    /**
     * Deletes the project on the server only; this object keeps its bean afterwards.
     */
    public void delete() {
        String uri = "/api/project/delete?PROJECT_ID="+ projectBean.getId();
        connection.delete(uri);
    }
    
    public void modify(String projectName, String description) {
    	// Edits a clone so the held bean stays untouched until the post returns. If the post
    	// throws, projectBean keeps the old name and description. The response body is ignored,
    	// and the clone becomes the new state.
    	ProjectBean p = (ProjectBean)projectBean.clone();
    	p.setProjectName(projectName);
    	p.setDescription(description);
    	connection.post("/api/project/modify", p, ProjectBean.class);
    	projectBean = p;
    }

    /**
     * Expects a date and a time separated by a single space, parsed as yyyy-MM-dd and HH:mm:ss;
     * any tokens after the second are ignored. Both strings are stored exactly as given, the end
     * date and time are cleared, and the type is set to 1.
     */
    public static  ScheduleBean createOnceScheduleBean(String executeTime) {
        ScheduleBean scheduleBean = new ScheduleBean();
        scheduleBean.setType(1);
        String[] params = executeTime.trim().split(" ");
        if (params == null || params.length < 2) {
        	throw new ETLDriverException("日期时间格式错误");
        }
        Date date = DateUtil.parse(params[0], "yyyy-MM-dd");
        Date time = DateUtil.parse(params[1], "HH:mm:ss");
        if (date != null && time != null) {
        	scheduleBean.setStartDate(params[0]);
        	scheduleBean.setStartTime(params[1]);
        	scheduleBean.setEndDate(null);
        	scheduleBean.setEndTime(null);
        	// The name is the fresh bean's id as a string, whatever a new ScheduleBean holds
        	// there. Every factory method below names its bean the same way.
        	scheduleBean.setName(String.valueOf(scheduleBean.getId()));
        	return scheduleBean;
        }
        else {
        	throw new ETLDriverException("日期时间格式错误");
        }

    }

    /**
     * Sets type 2 and repeats every dayInterval days at a single time of day. A null or unparsable
     * time throws ETLDriverException before the name is set. The time interval is fixed at 0 and
     * no end time is stored.
     */
    public static  ScheduleBean createOnceDailyScheduleBean(int dayInterval, String onceExecuteTime) {
        ScheduleBean scheduleBean = new ScheduleBean();
        scheduleBean.setType(2);
        scheduleBean.setFrequencyInterval(dayInterval);
        if (onceExecuteTime != null) {
            Date time = DateUtil.parse(onceExecuteTime, "HH:mm:ss");
            if (time == null) {
            	throw new ETLDriverException("时间格式错误");
            }    
            scheduleBean.setStartTime(onceExecuteTime);
            scheduleBean.setFrequencyTimeInterval(0);
            scheduleBean.setEndTime(null);
        }
        else {
        	throw new ETLDriverException("时间格式错误");
        }
        scheduleBean.setName(String.valueOf(scheduleBean.getId()));
        return scheduleBean;
    }

    /**
     * Covers the whole day from 0:0:0 to 23:59:59, repeating every period units of timeUnit with
     * every-mode true. The fixed-delay variant below is identical except that every-mode is false
     * and delay takes the place of period.
     */
    public static  ScheduleBean createFixPeriodDailyScheduleBean(int dayInterval, int period ,int timeUnit) {
        ScheduleBean scheduleBean = new ScheduleBean();
        scheduleBean.setType(2);
        scheduleBean.setFrequencyInterval(dayInterval);
        scheduleBean.setFrequencyTimeEveryMode(true);
        scheduleBean.setFrequencyTimeInterval(period);
        scheduleBean.setFrequencyTimeIntervalType(timeUnit);
        scheduleBean.setStartTime("0:0:0");
        scheduleBean.setEndTime("23:59:59");
        scheduleBean.setName(String.valueOf(scheduleBean.getId()));
        return scheduleBean;
    }

    public static  ScheduleBean createFixDelayDailyScheduleBean(int dayInterval, int delay ,int timeUnit) {
        ScheduleBean scheduleBean = new ScheduleBean();
        scheduleBean.setType(2);
        scheduleBean.setFrequencyInterval(dayInterval);

        scheduleBean.setFrequencyTimeEveryMode(false);
        scheduleBean.setFrequencyTimeInterval(delay);
        scheduleBean.setFrequencyTimeIntervalType(timeUnit);
        scheduleBean.setStartTime("0:0:0");
        scheduleBean.setEndTime("23:59:59");
        scheduleBean.setName(String.valueOf(scheduleBean.getId()));
        return scheduleBean;
    }


    /**
     *
     * @param weekInterval 多少周执行一次
     * @param days 周几执行，长度为7，大于0表示执行
     * @param onceExecuteTime 执行时间，00:00:00
     */
    public static  ScheduleBean createOnceWeeklyScheduleBean(int weekInterval, int[] days, String onceExecuteTime) {
        // days must have exactly seven entries, and the time is checked before any bean is built.
        // The loop packs days into a mask with bit i set when days[i] is above 0, so
        // {1,0,1,0,0,0,0} gives binary 101, which is 5.
        if (days.length != 7) {
            throw new ETLDriverException("日期数组格式错误");
        }
        if (onceExecuteTime == null || DateUtil.parse(onceExecuteTime, "HH:mm:ss") == null) {
            throw new ETLDriverException("时间格式错误");
        }
        ScheduleBean scheduleBean = new ScheduleBean();
        scheduleBean.setType(3);
        scheduleBean.setFrequencyInterval(weekInterval);
        int subInterval = 0;
        int dayOfWeek = 0;
        for (int day : days) {
            if (day > 0) {
                subInterval |= 1 << dayOfWeek;
            }
            dayOfWeek++;
        }
        scheduleBean.setFrequencySubInterval(subInterval);
        if (DateUtil.parse(onceExecuteTime, "HH:mm:ss") == null) {
        	throw new ETLDriverException("时间格式错误");
        }
        scheduleBean.setFrequencyTimeInterval(0);
        scheduleBean.setStartTime(onceExecuteTime);
        scheduleBean.setEndTime(null);
        scheduleBean.setName(String.valueOf(scheduleBean.getId()));
        return scheduleBean;
    }


    /**
     *
     * @param weekInterval 多少周执行一次
     * @param days 周几执行，长度为7，大于0表示执行
     * @param period 周期时间
     * @param timeUnit 时间单位
     */
    public static  ScheduleBean createFixPeriodWeeklyScheduleBean(int weekInterval, int[] days, int period ,int timeUnit) {
        // Uses the same seven-entry mask as the once-weekly method, then the all-day window with a
        // repeating period in every-mode.
        if (days.length != 7) {
            throw new ETLDriverException("日期数组格式错误");
        }
        ScheduleBean scheduleBean = new ScheduleBean();
        scheduleBean.setType(3);
        scheduleBean.setFrequencyInterval(weekInterval);
        int subInterval = 0;
        int dayOfWeek = 0;
        for (int day :days) {
            if (day > 0) {
                subInterval |= 1 << dayOfWeek;
            }
            dayOfWeek++;
        }
        scheduleBean.setFrequencySubInterval(subInterval);
        scheduleBean.setFrequencyTimeEveryMode(true);
        scheduleBean.setFrequencyTimeInterval(period);
        scheduleBean.setFrequencyTimeIntervalType(timeUnit);
        scheduleBean.setStartTime("0:0:0");
        scheduleBean.setEndTime("23:59:59");
        scheduleBean.setName(String.valueOf(scheduleBean.getId()));
        return scheduleBean;
    }

    /**
     *
     * @param weekInterval 多少周执行一次
     * @param days 周几执行，长度为7，大于0表示执行
     * @param delay 周期时间(上一次结束时间)
     * @param timeUnit 时间单位
     */
    public static  ScheduleBean createFixDelayWeeklyScheduleBean(int weekInterval, int[] days, int delay ,int timeUnit) {
        // Fixed-delay weekly variant: the mask and window are identical, but every-mode is false
        // and delay is stored as the time interval.
        if (days.length != 7) {
            throw new ETLDriverException("日期数组格式错误");
        }
        ScheduleBean scheduleBean = new ScheduleBean();
        scheduleBean.setType(3);
        scheduleBean.setFrequencyInterval(weekInterval);
        int subInterval = 0;
        int dayOfWeek = 0;
        for (int day : days) {
            if (day > 0) {
                subInterval |= 1 << dayOfWeek;
            }
            dayOfWeek++;
        }
        scheduleBean.setFrequencySubInterval(subInterval);

        scheduleBean.setFrequencyTimeEveryMode(false);
        scheduleBean.setFrequencyTimeInterval(delay);
        scheduleBean.setFrequencyTimeIntervalType(timeUnit);
        scheduleBean.setStartTime("0:0:0");
        scheduleBean.setEndTime("23:59:59");
        scheduleBean.setName(String.valueOf(scheduleBean.getId()));
        return scheduleBean;
    }

    // add调度信息前,先利用上面方法生成调度对象
    public void addSchedule(ScheduleBean schedule) {
        // A null schedule is ignored silently. The caller's bean gets this project's id written
        // onto it before posting. The server reply goes only into the local parameter and is not
        // returned.
        if (schedule == null) {
            return;
        }
        schedule.setProjectId(projectBean.getId());
        schedule = connection.post("/api/project/schedule/create", schedule, ScheduleBean.class);
    }

    public void addTrigger(TriggerBean trigger) {
        // Same as addSchedule: null is ignored, the argument's project id is overwritten, and the
        // reply is not returned.
        if (trigger == null) {
            return;
        }
        trigger.setProjectId(projectBean.getId());
        trigger = connection.post("/api/project/trigger/create", trigger, TriggerBean.class);
    }

    /**
     * Looks up by numeric id; the name overloads below URL-encode the name as UTF-8, so spaces and
     * non-ASCII characters survive in the query.
     */
    public ScheduleBean getSchedule(long scheduleId) {
        String uri = "/api/project/schedule?SCHEDULE_ID="+scheduleId;
        ScheduleBean scheduleBean = connection.get(uri, ScheduleBean.class);
        return scheduleBean;
    }

    public TriggerBean getTrigger(long triggerId) {
        String uri = "/api/project/trigger?SCHEDULE_ID="+triggerId;
        TriggerBean triggerBean = connection.get(uri, TriggerBean.class);
        return triggerBean;
    }

    public ScheduleBean getSchedule(String scheduleName) {
        String uri = "/api/project/schedule?SCHEDULE_NAME="+URLEncoder.encode(scheduleName, StandardCharsets.UTF_8);
        ScheduleBean scheduleBean = connection.get(uri, ScheduleBean.class);
        return scheduleBean;
    }

    public TriggerBean getTrigger(String triggerName) {
        String uri = "/api/project/trigger?SCHEDULE_NAME="+URLEncoder.encode(triggerName, StandardCharsets.UTF_8);
        TriggerBean triggerBean = connection.get(uri, TriggerBean.class);
        return triggerBean;
    }

    /**
     * Fetches the schedule first so the deleted bean can be returned. A null result means either
     * nothing was found or the delete call returned false.
     */
    public ScheduleBean removeSchedule(long scheduleId) {
        ScheduleBean scheduleBean = getSchedule(scheduleId);
        if (scheduleBean == null) {
            return null;
        }
        String uri = "/api/project/schedule/delete?SCHEDULE_ID="+scheduleId;
        if (connection.delete(uri)) {
            return scheduleBean;
        }
        return null;
    }

    /**
     * Same fetch-then-delete pattern as removeSchedule, with the same two meanings for null.
     */
    public TriggerBean removeTrigger(long triggerId) {
        TriggerBean triggerBean = getTrigger(triggerId);
        if (triggerBean == null) {
            return null;
        }
        String uri = "/api/project/trigger/delete?SCHEDULE_ID="+triggerId;
        if (connection.delete(uri)) {
            return triggerBean;
        }
        return null;
    }

    /**
     * The name is URL-encoded both for the lookup and for the delete request.
     */
    public ScheduleBean removeSchedule(String scheduleName) {
        ScheduleBean scheduleBean = getSchedule(scheduleName);
        if (scheduleBean == null) {
            return null;
        }
        String uri = "/api/project/schedule/delete?SCHEDULE_NAME="+URLEncoder.encode(scheduleName, StandardCharsets.UTF_8);
        if (connection.delete(uri)) {
            return scheduleBean;
        }
        return null;
    }

    public TriggerBean removeTrigger(String triggerName) {
        TriggerBean triggerBean = getTrigger(triggerName);
        if (triggerBean == null) {
            return null;
        }
        String uri = "/api/project/trigger/delete?SCHEDULE_NAME="+URLEncoder.encode(triggerName, StandardCharsets.UTF_8);
        if (connection.delete(uri)) {
            return triggerBean;
        }
        return null;
    }

    /**
     * A null bean is ignored, and the server's reply is discarded.
     */
    public void modifySchedule(ScheduleBean scheduleBean) {
        if (scheduleBean == null)
            return;
        connection.post("/api/project/schedule/modify", scheduleBean, ScheduleBean.class);
    }

    public void modifyTrigger(TriggerBean triggerBean) {
        if (triggerBean == null)
            return;
        connection.post("/api/project/trigger/modify", triggerBean, TriggerBean.class);
    }

    public ScheduleBean findSchedule(String scheduleName) {
        // Scans every schedule from /api/schedules, not only this project's. The argument is
        // trimmed, but stored names are compared as they are, and the first exact match wins.
        // scheduleName must not be null.
        List<ScheduleBean> scheduleBeans = connection.getList("/api/schedules", ScheduleBean.class);
        if (scheduleBeans != null) {
            for (ScheduleBean scheduleBean : scheduleBeans) {
                if (scheduleBean.getName().equals(scheduleName.trim())) return scheduleBean;
            }
        }
        return null;
    }


    /**
     * Same scan over all triggers, trimming only the argument and returning the first exact name
     * match.
     */
    public TriggerBean findTrigger(String triggerName) {
        List<TriggerBean> triggerBeans = connection.getList("/api/triggers", TriggerBean.class);
        if (triggerBeans != null) {
            for (TriggerBean triggerBean : triggerBeans) {
                if (triggerBean.getName().equals(triggerName.trim())) return triggerBean;
            }
        }
        return null;
    }

    /**
     * Returns the first schedule across all projects whose id equals scheduleId, or null when none
     * matches.
     */
    public ScheduleBean findSchedule(long scheduleId) {
        List<ScheduleBean> scheduleBeans = connection.getList("/api/schedules", ScheduleBean.class);
        for (ScheduleBean scheduleBean: scheduleBeans) {
            if (scheduleBean.getId() == scheduleId) return scheduleBean;
        }
        return null;
    }


    public TriggerBean findTrigger(long triggerId) {
        List<TriggerBean> triggerBeans = connection.getList("/api/triggers", TriggerBean.class);
        for (TriggerBean triggerBean: triggerBeans) {
            if (triggerBean.getId() == triggerId) return triggerBean;
        }
        return null;
    }

    /**
     * Copies the list into an array. A null or empty list yields null rather than an empty array,
     * so callers must check for null.
     */
    public ScheduleBean[] getSchedules() {
        List<ScheduleBean> scheduleBeans = connection.getList("/api/schedules", ScheduleBean.class);
        if (scheduleBeans == null || scheduleBeans.size() == 0) {
            return null;
        }
        ScheduleBean[] newscheduleBeans = new ScheduleBean[scheduleBeans.size()];
        for (int i = 0; i < scheduleBeans.size(); i++) {
            newscheduleBeans[i] = scheduleBeans.get(i);
        }
        return newscheduleBeans;
    }

    public TriggerBean[] getTriggers() {
        List<TriggerBean> triggerBeans = connection.getList("/api/triggers", TriggerBean.class);
        if (triggerBeans == null || triggerBeans.size() == 0) {
            return null;
        }
        TriggerBean[] newtriggerBeans = new TriggerBean[triggerBeans.size()];
        for (int i = 0; i < triggerBeans.size(); i++) {
            newtriggerBeans[i] = triggerBeans.get(i);
        }
        return newtriggerBeans;
    }
    

    /**
     * Same copy as getSchedules, but filtered by the project id passed in, which need not be this
     * project's own.
     */
    public ScheduleBean[] getSchedulesByProjectId(long projectId) {
        String uri = "/api/project/schedules?PROJECT_ID="+projectId;
        List<ScheduleBean> scheduleBeans = connection.getList(uri, ScheduleBean.class);
        if (scheduleBeans == null || scheduleBeans.size() == 0) {
            return null;
        }
        ScheduleBean[] newscheduleBeans = new ScheduleBean[scheduleBeans.size()];
        for (int i = 0; i < scheduleBeans.size(); i++) {
            newscheduleBeans[i] = scheduleBeans.get(i);
        }
        return newscheduleBeans;
    }
    
    /**
     * An id of 0 returns null at once. isJob picks either the job root or the transformation root.
     * A match on the root itself returns the root; otherwise findDirById searches its children.
     */
    public Dir getDirById(long dirId, boolean isJob){
    	if(dirId == 0)
    		return null;
    	if(isJob == false){
	        TransformationDir transformationDir = getTransformationRootDir();
	    	if(transformationDir.getDirBean().getId() == dirId)
	    		return transformationDir;
	    	Dir[] dirs = transformationDir.getChildDirs();
	    	Dir dir = findDirById(dirs, dirId);
        	return dir;
	        
    	}
    	else{
	        JobDir jobDir = getJobRootDir();
	    	if(jobDir.getDirBean().getId() == dirId)
	    		return jobDir;
	    	Dir[] dirs = jobDir.getChildDirs();
	    	Dir dir = findDirById(dirs, dirId);
        	return dir;
    	}
    }
    
    /**
     * Searches depth-first in pre-order, testing each dir before its subtree. The first match in
     * array order wins, so with duplicate ids the one reached earliest is returned. Each level
     * calls getChildDirs again.
     */
    public Dir findDirById(Dir[] dirs, long dirId){
    	for(int i = 0; i < dirs.length; i++){
    		if(dirs[i].getDirBean().getId() == dirId)
    			return dirs[i];
    		Dir[] dirDirs = dirs[i].getChildDirs();
    		Dir dir = findDirById(dirDirs, dirId);
    		if(dir != null)
    			return dir;
    	}
    	return null;
    }

    /**
     * Loads a flow by id and wraps it with this project and a null parent, or returns null when
     * the server returns no bean.
     */
    public Flow findFlow(long flowId){
        String uri = "/api/flow?FLOW_ID=" + flowId;
        FlowBean flowBean = connection.get(uri, FlowBean.class);
        if(flowBean == null){
            return null;
        }
        else{
            return new Flow(this, null, flowBean);
        }
    }

    public void exportMeta(String filePath) throws FileNotFoundException, UnsupportedEncodingException, IOException {
        // Exports only this project, wrapped in a one-element array because the service takes a
        // batch.
        ImpExpService impExpService = (ImpExpService) connection.getService("ImpExpService");
        ProjectBean[] projectBeans = new ProjectBean[] { projectBean };
        ProjectImpExpBean[] projectImpExpBeans = impExpService.expProjects(projectBeans);

        FileOutputStream fileOutputStream = new FileOutputStream(filePath);
        BufferedOutputStream bufferedOutput = new BufferedOutputStream(fileOutputStream);
        // The writer chain is file, then buffer, then UTF-8 encoder; closing the writer flushes
        // the buffer and closes the file stream beneath it.
        Writer writer = new OutputStreamWriter(bufferedOutput, "UTF-8");

        XMLSerializer.getInstance().toXML(projectImpExpBeans, writer);

        fileOutputStream.flush();
        writer.close();
    }

    public void importMeta(String filePath, String option) throws FileNotFoundException, UnsupportedEncodingException, IOException {
        ImpExpService impExpService = (ImpExpService) connection.getService("ImpExpService");
        // Any failure while parsing, including a ClassCastException when the content is not a
        // project array, becomes a ServiceException with a format message. The reader is closed in
        // either case.
        FileInputStream input = new FileInputStream(filePath);
        Reader reader = new InputStreamReader(input, "UTF-8");
        ProjectImpExpBean[] objectImpExpBeans = null;
        try {
            objectImpExpBeans = (ProjectImpExpBean[]) XMLSerializer.getInstance().fromXMl(reader);
        } catch (Throwable t) {
            throw new ServiceException("文件格式错误");
        }finally {
            reader.close();
        }
        
        // A null or empty parsed array is rejected before the service is called, and option is
        // passed through unchanged.
        if(objectImpExpBeans == null || objectImpExpBeans.length == 0) {
            throw new ServiceException("没有工程可以导入");
        }
        
        impExpService.impProjects(objectImpExpBeans, option);
    }
}
