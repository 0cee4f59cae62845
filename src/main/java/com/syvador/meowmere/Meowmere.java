/*
 * Registers the mod's content with Forge: a sword item on the netherite tier and the cat
 * projectile entity type, each through a deferred register under the mod id. The constructor
 * attaches both registers to the mod event bus, after which the RegistryObject entries can be
 * resolved with get(). On the client only, a nested subscriber gives the projectile type a
 * renderer.
 */
package com.syvador.meowmere;

import com.syvador.meowmere.entity.CatProjectile;

import net.minecraft.client.renderer.entity.NoopRenderer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Tiers;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod(Meowmere.MODID)
public class Meowmere {

    public static final String MODID = "meowmere";

    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, MODID);

    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, MODID);

    public static final RegistryObject<Item> MEOWMERE =
            ITEMS.register("meowmere", () -> new MeowmereSword(Tiers.NETHERITE));

    /**
     * The supplier runs only when this register fires, so CatProjectile's owner constructor, which
     * calls get() on this entry, works only after registration.
     */
    public static final RegistryObject<EntityType<CatProjectile>> CAT_PROJECTILE =
            ENTITY_TYPES.register("cat_projectile", () -> EntityType.Builder
                    .<CatProjectile>m_20704_(CatProjectile::new, MobCategory.MISC)
                    .m_20699_(0.25f, 0.25f)
                    .m_20712_("cat_projectile"));

    public Meowmere() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        // Each register has to be attached here; otherwise its suppliers never run and its entries
        // have no value to return.
        ITEMS.register(modEventBus);
        ENTITY_TYPES.register(modEventBus);
    }

    @Mod.EventBusSubscriber(modid = MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientEvents {

        // There is no art for the cat: an invisible renderer stands in for it.
        @SubscribeEvent
        public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
            event.registerEntityRenderer(CAT_PROJECTILE.get(), NoopRenderer::new);
        }
    }
}
