/*
 * Describes a result as a tree of public-field beans: the result holds scenes, each scene holds
 * components, each component holds modules, and each module may carry one action. Every level is
 * annotated with @Keep so its field names survive shrinking. No list has a default value, so any
 * level can be null when it was never filled. Several fields, such as customRender, attributes,
 * track and params, stay as raw JSONObject values and are read only through their public fields.
 */
package com.youku.bluray.downloadui.test.bean;

import android.support.annotation.Keep;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

@Keep
public class VipXgouResult implements Serializable {

    /**
     * No default list, so this is null until set and callers must check before iterating.
     */
    public List<ScenesBean> scenes;
    /**
     * Has no accessor pair, so it is read and written only through the public field.
     */
    public JSONObject customRender;

    public List<ScenesBean> getScenes() {
        return scenes;
    }

    public void setScenes(List<ScenesBean> scenes) {
        this.scenes = scenes;
    }

    /**
     * The nested beans do not override toString, so each scene in the list prints with Object's
     * default form rather than its fields.
     */
    @Override
    public String toString() {
        return "VipXgouResult{" +
                "scenes=" + scenes +
                ", customRender=" + customRender +
                '}';
    }

    /**
     * One scene of the result, identified by code and name, with its list of components.
     */
    @Keep
    public static class ScenesBean {

        public String code;
        public String name;
        public List<ComponentsBean> components;

        /**
         * Has the same Map<String, Object> type as the extras parameter of
         * VipVideoRequest.createRequest, so it can be passed there directly; it stays null unless
         * assigned through the public field.
         */
        public Map<String, Object> requestExtras = null;

        public String getCode() {
            return code;
        }

        public List<ComponentsBean> getComponents() {
            return components;
        }

        public String getName() {
            return name;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setComponents(List<ComponentsBean> components) {
            this.components = components;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * One component of a scene, with its cashier link and type and its list of modules.
         */
        @Keep
        public static class ComponentsBean {

            public String code;
            public String cashierLink;
            /**
             * A primitive int, so it reads 0 when never set; like the fields of the same kind
             * below, it has no accessor and is reached only through its public field.
             */
            public int cashierType;
            public List<ModulesBean> modules;

            public String getCashierLink() {
                return cashierLink;
            }

            public String getCode() {
                return code;
            }

            public List<ModulesBean> getModules() {
                return modules;
            }

            public void setCashierLink(String cashierLink) {
                this.cashierLink = cashierLink;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setModules(List<ModulesBean> modules) {
                this.modules = modules;
            }


            /**
             * One displayable module; type, position, title and subtitle are plain strings and the
             * action may be null.
             */
            @Keep
            public static class ModulesBean {
                public JSONObject attributes;
                public JSONObject track;
                public String type;
                public String position;
                public String title;
                public String subtitle;
                public ActionBean action;

                public ActionBean getAction() {
                    return action;
                }

                public String getPosition() {
                    return position;
                }

                public String getSubtitle() {
                    return subtitle;
                }

                public String getTitle() {
                    return title;
                }

                public String getType() {
                    return type;
                }

                public void setAction(ActionBean action) {
                    this.action = action;
                }

                public void setPosition(String position) {
                    this.position = position;
                }

                public void setSubtitle(String subtitle) {
                    this.subtitle = subtitle;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public void setType(String type) {
                    this.type = type;
                }

                /**
                 * The action of a module: type and target have accessors, while orderSeq and
                 * params exist only as public fields.
                 */
                @Keep
                public static class ActionBean {
                    public String type;
                    public String target;
                    public String orderSeq;
                    public JSONObject params;

                    public String getTarget() {
                        return target;
                    }

                    public String getType() {
                        return type;
                    }

                    public void setTarget(String target) {
                        this.target = target;
                    }

                    public void setType(String type) {
                        this.type = type;
                    }
                }
            }

        }
    }
}
